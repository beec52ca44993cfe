/*
 * Gson TypeToken for ArrayList<ScoreBean>, so JSON can be read into that generic list; it keeps
 * the given MyScoresAction.
 */
package unnamed;

import com.food.httpsdk.face.MyScoresAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.ScoreBean;

public final class MyScoresListType extends TypeToken<ArrayList<ScoreBean>> {
    final MyScoresAction action;
    public MyScoresListType(MyScoresAction action)
    {
        this.action = action;
    }

}
