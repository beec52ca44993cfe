/*
 * Gson TypeToken for ArrayList<AlbumBean>, so JSON can be read into that generic list; it keeps
 * the given PhotoAlbumAction.
 */
package unnamed;

import com.food.httpsdk.face.PhotoAlbumAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.AlbumBean;

public final class PhotoAlbumListType extends TypeToken<ArrayList<AlbumBean>> {
    final PhotoAlbumAction action;
    public PhotoAlbumListType(PhotoAlbumAction action)
    {
        this.action = action;
    }

}
