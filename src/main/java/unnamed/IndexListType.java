/*
 * Gson TypeToken for ArrayList<IndexBean>, so JSON can be read into that generic list; it keeps
 * the given IndexListAction.
 */
package unnamed;

import com.food.httpsdk.face.IndexListAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.IndexBean;

public final class IndexListType extends TypeToken<ArrayList<IndexBean>> {
    final IndexListAction action;
    public IndexListType(IndexListAction action)
    {
        this.action = action;
    }

}
