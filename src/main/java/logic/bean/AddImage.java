/*
 * Serializable holder for an image entry: the full constructor sets its restaurant, ids, type,
 * classification, object string, URL and tag. Both constructors leave imgId and price at zero; the
 * chaining setters fill them afterwards.
 */
package logic.bean;

import java.io.Serializable;

public class AddImage implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	public AddImage(long restaurantId, long id, int businessTypeId, int type, 
					int classify, String obj, String imgUrl,int tag) 
	{
		super();
		this.restaurantId = restaurantId;
		this.id = id;
		this.businessTypeId = businessTypeId;
		this.type = type;
		this.classify =  classify;
		this.obj = obj;
		this.imgUrl = imgUrl;
		this.tag = tag;
	}
	
	public AddImage() {
		super();
	}

	public long restaurantId;
	public long id;
	public int businessTypeId;
	public int type;
	public int classify;
	public String obj;
	public String imgUrl;
	public long imgId;
	public int tag;
	public double price;
	
	/**
	 * Returns the same instance so calls chain, as in new AddImage().setImgId(5).setPrice(2.5).
	 */
	public AddImage setImgId(long imgId)
	{
		this.imgId = imgId;
		return this;
	}
	
	public AddImage setPrice(double price)
	{
		this.price = price;
		return this;
	}
}
