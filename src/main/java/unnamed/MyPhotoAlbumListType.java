/*
 * Gson TypeToken for ArrayList<MyAlbumBean>, so JSON can be parsed into that generic list; it
 * keeps the MyPhotoAlbumAction passed in.
 */
package unnamed;

import com.food.httpsdk.face.MyPhotoAlbumAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.MyAlbumBean;

public final class MyPhotoAlbumListType extends TypeToken<ArrayList<MyAlbumBean>> {
    final MyPhotoAlbumAction action;
    public MyPhotoAlbumListType(MyPhotoAlbumAction action)
    {
        this.action = action;
    }

}
