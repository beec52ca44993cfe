/*
 * TypeToken telling Gson to parse an update-comment response as a String.
 */
package unnamed;

import com.food.httpsdk.face.UpdateCommentAction;
import com.google.gson.reflect.TypeToken;

public final class UpdateCommentTypeToken extends TypeToken<String> {

	UpdateCommentAction updateCommentAction;

	public UpdateCommentTypeToken(UpdateCommentAction updateCommentAction) {
		this.updateCommentAction = updateCommentAction;
	}

}
