/*
 * Gson TypeToken for ArrayList<CommentBean>, so JSON can be read into that generic list; it keeps
 * the given MyCommentsAction.
 */
package unnamed;

import com.food.httpsdk.face.MyCommentsAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.CommentBean;

public final class MyCommentsListType extends TypeToken<ArrayList<CommentBean>> {
    final MyCommentsAction action;
    public MyCommentsListType(MyCommentsAction action)
    {
        this.action = action;
    }

}
