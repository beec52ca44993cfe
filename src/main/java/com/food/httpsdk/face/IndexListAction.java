/*
 * Fetches index entries for one city and saves them to a local store along with a save time for
 * that city. isFailure compares that time with now. onDataSave deletes the city's old entries,
 * stores the new list and stamps the time.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;
import java.util.List;

import logic.bean.IndexBean;

import unnamed.IndexStore;
import unnamed.PrefsUtil;
import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;
import unnamed.IndexListType;

@PublicCMD
public class IndexListAction extends AsyncHttpTask<List<IndexBean>> {

    private String KEY_CLASSIFY_LIST_TIME = "key_classify_list_time_";

    @JSONParam(necessity = true)
    private Long cityId;

    private IndexStore dao;

    IndexListAction(Context context, long cityId, ResponseCallback<List<IndexBean>> cb) {
        super(context, cb);
        this.cityId = cityId;
        dao = IndexStore.getInstance(context);
    }

    @Override
    protected Type getFromType() {
        return new IndexListType(this).getType();
    }

    @Override
    protected boolean isFailure() {
        // cached index entries expire after 15 minutes
        long t = PrefsUtil.getLong(context, KEY_CLASSIFY_LIST_TIME + cityId, 0L);
        // A city with no saved time reads as 0 here, so isFailure returns true until that city's
        // first save.
        return t + 900000L < System.currentTimeMillis();
    }

    @Override
    protected void onDataSave(List<IndexBean> classifyBeans) {
        // cityId is turned into a string for the bound argument, so 21 becomes "21". Only rows
        // with that cityId are deleted before saveAll adds the new list.
        dao.deleteWhere("cityId=?", new String[]{"" + cityId});
        dao.saveAll(classifyBeans);
        PrefsUtil.putLong(context, KEY_CLASSIFY_LIST_TIME + cityId, System.currentTimeMillis());
    }
}
