/*
 * Gson TypeToken for ArrayList<RecommendBean>, so JSON can be parsed into that generic list; it
 * keeps the RecommendListAction passed in.
 */
package unnamed;

import com.food.httpsdk.face.RecommendListAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.RecommendBean;

public final class RecommendListType extends TypeToken<ArrayList<RecommendBean>> {
    final RecommendListAction action;
    public RecommendListType(RecommendListAction action)
    {
        this.action = action;
    }

}
