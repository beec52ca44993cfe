/*
 * Captures ArrayList<SearchGroupBuyBean> as a runtime type, so Gson can read a group-buy search
 * result into typed list elements despite erasure.
 */
package unnamed;

import com.food.httpsdk.face.SearchGroupBuyAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.SearchGroupBuyBean;

public final class SearchGroupBuyListTypeToken extends TypeToken<ArrayList<SearchGroupBuyBean>> {

    SearchGroupBuyAction searchGroupBuyAction;

    public SearchGroupBuyListTypeToken(SearchGroupBuyAction searchGroupBuyAction) {
        this.searchGroupBuyAction = searchGroupBuyAction;
    }
}
