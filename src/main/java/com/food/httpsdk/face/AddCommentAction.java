/*
 * Packs a restaurant review into @JSONParam fields of a task whose result is a Long: a star level,
 * flavour, environment and service scores, text, optional recommend type ids, an average cost and
 * an order id. The first six fields are marked necessity = true and the last three necessity =
 * false.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import unnamed.AddCommentTypeToken;
import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;

public class AddCommentAction extends AsyncHttpTask<Long> {

	@JSONParam(necessity = true)
	private long restaurantId;

	@JSONParam(necessity = true)
	private double starLevel;

	@JSONParam(necessity = true)
	private double flavourV;

	@JSONParam(necessity = true)
	private double environmentV;

	@JSONParam(necessity = true)
	private double serviceV;

	@JSONParam(necessity = true)
	private String content;

	@JSONParam(necessity = false)
	private Long[] recommendTypeIds;

	@JSONParam(necessity = false)
	private double avgCost;

	@JSONParam(necessity = false)
	private String orderId;

	/**
	 * Package-private constructor that stores every argument as given, with no range check on the
	 * scores; the recommendTypeIds array is kept by reference rather than copied.
	 */
	AddCommentAction(Context context, long restaurantId, double starLevel,
			double flavourV, double environmentV, double serviceV,
			String content, Long[] recommendTypeIds, double avgCost,
			String orderId, ResponseCallback<Long> callback) {
		super(context, callback);
		this.restaurantId = restaurantId;
		this.starLevel = starLevel;
		this.flavourV = flavourV;
		this.environmentV = environmentV;
		this.serviceV = serviceV;
		this.content = content;
		this.recommendTypeIds = recommendTypeIds;
		this.avgCost = avgCost;
		this.orderId = orderId;
	}

	/**
	 * The result Type is taken from an AddCommentTypeToken built with this task.
	 */
	@Override
	protected Type getFromType() {
		return new AddCommentTypeToken(this).getType();
	}

}
