/*
 * Gson TypeToken for ArrayList<RecommendBean>, so JSON can be parsed into that generic list; it
 * keeps the RecommendActivitiesAction passed to its constructor.
 */
package unnamed;

import com.food.httpsdk.face.RecommendActivitiesAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.RecommendBean;

public final class RecommendActivitiesListType extends TypeToken<ArrayList<RecommendBean>> {
    final RecommendActivitiesAction action;
    public RecommendActivitiesListType(RecommendActivitiesAction action)
    {
        this.action = action;
    }

}
