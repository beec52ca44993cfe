/*
 * Fetches the classify type list for one business type and, once data arrives, writes it to the
 * local store before the base task runs its own save step. The response type comes from a type
 * token built on this task.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;
import java.util.List;

import logic.bean.ClassifyTypeBean;

import unnamed.AsyncHttpTask;
import unnamed.ClassifyTypeDao;
import unnamed.ClassifyTypeListTypeToken;
import unnamed.ResponseCallback;

/**
 * 获取分类类型列表
 */
@PublicCMD
public class ClassifyTypeListAction extends AsyncHttpTask<List<ClassifyTypeBean>> {

    private String KEY_CLASSIFY_TYPE_LIST_TIME = "key_classify_type_list_time_";

    /**
     * The only request value, filled from the constructor's bussinessTypeId argument.
     */
    @JSONParam
    private int businessTypeId;

    /**
     * Looked up on each onDataSave call, so it stays null until the first save.
     */
    private ClassifyTypeDao dao;

    ClassifyTypeListAction(Context context, int bussinessTypeId, ResponseCallback<List<ClassifyTypeBean>> response) {
        super(context, response);
        this.businessTypeId = bussinessTypeId;
    }

    @Override
    protected void onDataSave(List<ClassifyTypeBean> data) {
        // The fetched types replace the stored ones of this business type.
        dao = ClassifyTypeDao.getInstance(context);
        // Runs before super.onDataSave so the local store is updated before the base class handles
        // the same list.
        dao.syncClassifyTypes(businessTypeId, data);
        super.onDataSave(data);
    }

    @Override
    protected Type getFromType() {
        return new ClassifyTypeListTypeToken(this).getType();
    }
}
