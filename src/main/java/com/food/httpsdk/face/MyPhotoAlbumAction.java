/*
 * Requests one page of the user's album photos, ten per page, filtered by id, type and classify.
 * The base AsyncHttpTask parses the reply with the Type from MyPhotoAlbumListType.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;
import java.util.List;

import logic.bean.MyAlbumBean;

import unnamed.AsyncHttpTask;
import unnamed.MyPhotoAlbumListType;
import unnamed.ResponseCallback;

public class MyPhotoAlbumAction extends AsyncHttpTask<List<MyAlbumBean>>{
    @JSONParam(necessity = true)
    private int size = 10;
    /**
     * Unlike size and page, the fields id, type and classify are not marked necessity = true.
     * Because they are primitives, they always hold a number, which may be 0.
     */
    @JSONParam(necessity = false)
    private long id;
    @JSONParam
    private int type;
    @JSONParam
    private int classify;
    @JSONParam(necessity = true)
    private int page;

    MyPhotoAlbumAction(Context context,long id, int type, int classify,int page, ResponseCallback<List<MyAlbumBean>> callback) {
        super(context, callback);
        this.id = id;
        this.type = type;
        this.classify = classify;
        this.page = page;
    }

    @Override
    protected Type getFromType() {
        return new MyPhotoAlbumListType(this).getType();
    }
}
