/*
 * Gson TypeToken for ArrayList<CollectionBean>, so JSON can be parsed into that generic list; it
 * keeps the MyCollectionAction passed in.
 */
package unnamed;

import com.food.httpsdk.face.MyCollectionAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.CollectionBean;

public final class MyCollectionListType extends TypeToken<ArrayList<CollectionBean>> {
    final MyCollectionAction action;
    public MyCollectionListType(MyCollectionAction action)
    {
        this.action = action;
    }

}
