/*
 * Gson TypeToken for ArrayList<EatCommentBean>, so JSON can be parsed into that generic list; it
 * keeps the EatCommentListAction passed in.
 */
package unnamed;

import com.food.httpsdk.face.EatCommentListAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.EatCommentBean;

public final class EatCommentListType extends TypeToken<ArrayList<EatCommentBean>> {
    final EatCommentListAction action;
    public EatCommentListType(EatCommentListAction action)
    {
        this.action = action;
    }

}
