/*
 * Requests one page of a restaurant's photo album, fifteen per page, optionally narrowed by id,
 * type and classify. The base AsyncHttpTask parses the reply with the Type from
 * PhotoAlbumListType.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;
import java.util.List;

import logic.bean.AlbumBean;

import unnamed.AsyncHttpTask;
import unnamed.PhotoAlbumListType;
import unnamed.ResponseCallback;

@PublicCMD
public class PhotoAlbumAction extends AsyncHttpTask<List<AlbumBean>> {
    @JSONParam(necessity = true)
    private int size = 15;
    @JSONParam(necessity = true)
    private Long restaurantId;
    @JSONParam(necessity = false)
    private Long id;
    @JSONParam
    private Integer type;
    @JSONParam
    private Integer classify;
    @JSONParam(necessity = true)
    private int page;

    public PhotoAlbumAction(Context context, Long restaurantId, Long id, Integer type, Integer classify, int page, ResponseCallback<List<AlbumBean>> callback) {
        super(context, callback);
        this.restaurantId = restaurantId;
        this.id = id;
        this.type = type;
        this.classify = classify;
        this.page = page;
    }

    @Override
    protected Type getFromType() {
        return new PhotoAlbumListType(this).getType();
    }
}
