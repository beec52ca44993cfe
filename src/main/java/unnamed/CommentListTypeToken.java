/*
 * Gson TypeToken subclass that keeps the full generic type ArrayList<CommentBean> for runtime use,
 * and holds the CommentListAction passed in.
 */
package unnamed;

import com.food.httpsdk.face.CommentListAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.CommentBean;

/**
 * {@link CommentListAction}
 */
public final class CommentListTypeToken extends TypeToken<ArrayList<CommentBean>>
{

    final CommentListAction action;

    public CommentListTypeToken(CommentListAction action)
    {
        this.action = action;
    }

}
