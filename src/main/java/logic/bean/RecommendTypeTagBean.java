/*
 * A light tag for a recommendation type that holds only its id and name;
 * RecommendTypeBean.toTagBean builds these.
 */
package logic.bean;

import java.io.Serializable;

public class RecommendTypeTagBean implements Serializable {
	private static final long serialVersionUID = -7675866908390265811L;
	private long recommendTypeId;
	private String name;

	public RecommendTypeTagBean(long recommendTypeId, String name) {
		super();
		this.recommendTypeId = recommendTypeId;
		this.name = name;
	}
	
	public RecommendTypeTagBean() {
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	
	@Override
	public boolean equals(Object o) {
		// Equality and hashCode use name only and ignore recommendTypeId, so tags with the same
		// name and different ids are interchangeable in sets and as map keys.
		return o instanceof RecommendTypeTagBean&&this.name!=null&&this.name.equals(((RecommendTypeTagBean)o).name);
	}

	@Override
	public int hashCode() {
		// A null name hashes to 0.
		return name==null?0:name.hashCode();
	}

	public String getName() {
		return name;
	}

	public long getRecommendTypeId() {
		return recommendTypeId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRecommendTypeId(long recommendTypeId) {
		this.recommendTypeId = recommendTypeId;
	}

	@Override
	public String toString() {
		return "RecommendTypeBean [recommendTypeId=" + recommendTypeId
				+ ", name=" + name + "]";
	}


}
