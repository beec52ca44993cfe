/*
 * Gson TypeToken capturing CommentBean as the parse target, holding the GetCommentAction given at
 * construction.
 */
package unnamed;

import com.food.httpsdk.face.GetCommentAction;
import com.google.gson.reflect.TypeToken;

import logic.bean.CommentBean;

public final class GetCommentType extends TypeToken<CommentBean> {
    final GetCommentAction action;
    public GetCommentType(GetCommentAction action)
    {
        this.action = action;
    }

}
