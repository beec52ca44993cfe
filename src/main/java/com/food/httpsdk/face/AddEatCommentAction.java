/*
 * Posts a comment on an eat entry as a task whose result is a Long, optionally placing it under a
 * parent comment.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import unnamed.AddEatCommentTypeToken;
import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;

public class AddEatCommentAction extends AsyncHttpTask<Long> {

	@JSONParam(necessity = true)
	private long eatId;

	@JSONParam(necessity = true)
	private String content;

	@JSONParam
	private long parentCommentId;

	/**
	 * Package-private constructor; parentCommentId is stored as given, and no value for "no
	 * parent" is substituted here.
	 */
	AddEatCommentAction(Context context, long eatId, String content, long parentCommentId, ResponseCallback<Long> callback) {
		super(context, callback);
		this.eatId = eatId;
		this.content = content;
		this.parentCommentId = parentCommentId;
	}

	@Override
	protected Type getFromType() {
		return new AddEatCommentTypeToken(this).getType();
	}

}
