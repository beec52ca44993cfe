/*
 * Gson TypeToken for ArrayList<String>, letting a JSON array of strings be parsed; it keeps the
 * given HotSearchListAction.
 */
package unnamed;

import com.food.httpsdk.face.HotSearchListAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class HotSearchListType extends TypeToken<ArrayList<String>> {
    final HotSearchListAction action;
    public HotSearchListType(HotSearchListAction action)
    {
        this.action = action;
    }

}
