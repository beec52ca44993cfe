/*
 * TypeToken carrying the generic type ArrayList<SearchBean>, so Gson can read a search response as
 * a typed list.
 */
package unnamed;

import com.food.httpsdk.face.SearchAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.SearchBean;

public final class SearchListTypeToken extends TypeToken<ArrayList<SearchBean>> {

	SearchAction searchAction;

	public SearchListTypeToken(SearchAction searchAction) {
		this.searchAction = searchAction;
	}

}
