/*
 * Gson TypeToken for ArrayList<RecommendTypeTagBean>, so JSON can be parsed into that generic
 * list; it keeps the RecommendTypeTagListAction passed in.
 */
package unnamed;

import com.food.httpsdk.face.RecommendTypeTagListAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.RecommendTypeTagBean;

public final class RecommendTypeTagListType extends TypeToken<ArrayList<RecommendTypeTagBean>> {
    final RecommendTypeTagListAction action;
    public RecommendTypeTagListType(RecommendTypeTagListAction action)
    {
        this.action = action;
    }

}
