/*
 * Maps each constant to a fixed string returned by getValue; seven of the twelve strings end in
 * "_time" and the other five carry no such suffix.
 */
package unnamed;

public enum CacheKey {
	GPS("gps"),
	province("province_time"),
	city("city_time"),
	district("district_time"),
	banner("banner_time"),
	classify("classify_time"),
	recommend("recommend_time"),
	businessType("businessType_time"),
	checkVersion("chechVersion"),
	appCode("appCode"),
	downLoad("download"),
	downLoad_app("download_app"),
	;
	
	private String value;
	
	CacheKey(String value) {
		this.value = value;
	}
	
	public final String getValue() {
		return value;
	}
	
}
