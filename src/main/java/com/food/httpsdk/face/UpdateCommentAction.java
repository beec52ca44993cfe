/*
 * Sends an edited review of one comment on one store. The constructor copies every argument into
 * its matching JSONParam field: four double ratings, the text, an array of recommended-dish ids
 * and an average cost. getFromType takes the String result type from an UpdateCommentTypeToken
 * built with this instance.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;
import unnamed.UpdateCommentTypeToken;

//修改点评
public class UpdateCommentAction extends AsyncHttpTask<String> {

    @JSONParam(necessity = true)
    private long commentId;//点评ID

    @JSONParam(necessity = true)
    private long restaurantId;//门店ID

    @JSONParam(necessity = true)
    private double starLevel;//综合评分

    @JSONParam(necessity = true)
    private double flavourV;//口味评分

    @JSONParam(necessity = true)
    private double environmentV;//环境评分

    @JSONParam(necessity = true)
    private double serviceV;//服务评分

    @JSONParam(necessity = true)
    private String content;//内容

    /**
     * The caller's array reference is stored as passed, not copied, so later changes by the caller
     * show through; null is stored without a check.
     */
    @JSONParam(necessity = false)
    private Long[] recommendTypeIds;//推荐菜id数组

    /**
     * A primitive double, so an absent value cannot be expressed as null.
     */
    @JSONParam(necessity = false)
    private double avgCost;//平均价格

    UpdateCommentAction(Context context, long commentId, long restaurantId,
                        double starLevel, double flavourV, double environmentV, double serviceV,
                        String content, Long[] recommendTypeIds, double avgCost,
                        ResponseCallback<String> callback) {
        super(context, callback);
        this.commentId = commentId;
        this.restaurantId = restaurantId;
        this.starLevel = starLevel;
        this.flavourV = flavourV;
        this.environmentV = environmentV;
        this.serviceV = serviceV;
        this.content = content;
        this.recommendTypeIds = recommendTypeIds;
        this.avgCost = avgCost;
    }

    @Override
    protected Type getFromType() {
        return new UpdateCommentTypeToken(UpdateCommentAction.this).getType();
    }
}
