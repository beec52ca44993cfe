/*
 * TypeToken telling Gson to parse an upload-push response as a Boolean.
 */
package unnamed;

import com.food.httpsdk.face.UploadPushAction;
import com.google.gson.reflect.TypeToken;

public final class UploadPushTypeToken extends TypeToken<Boolean> {

	UploadPushAction uploadPushAction;

	public UploadPushTypeToken(UploadPushAction uploadPushAction) {
		this.uploadPushAction = uploadPushAction;
	}

}
