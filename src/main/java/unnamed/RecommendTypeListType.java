/*
 * Gson TypeToken for ArrayList<RecommendTypeBean>, so JSON can be parsed into that generic list;
 * it keeps the RecommendTypeListAction passed in.
 */
package unnamed;

import com.food.httpsdk.face.RecommendTypeListAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.RecommendTypeBean;

public final class RecommendTypeListType extends TypeToken<ArrayList<RecommendTypeBean>> {
    final RecommendTypeListAction action;
    public RecommendTypeListType(RecommendTypeListAction action)
    {
        this.action = action;
    }

}
