/*
 * TypeToken that tells Gson to read a response body as a plain String.
 */
package unnamed;

import com.food.httpsdk.face.ShortUrlAction;
import com.google.gson.reflect.TypeToken;

public final class ShortUrlTypeToken extends TypeToken<String> {

    ShortUrlAction shortUrlAction;

    public ShortUrlTypeToken(ShortUrlAction shortUrlAction) {
        this.shortUrlAction = shortUrlAction;
    }

}
