/*
 * Subclassing TypeToken fixes Extra as the type argument, so getType() gives Gson the target type
 * in RecommendAdapter2.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import logic.bean.Extra;

final class RecommendExtraType extends TypeToken<Extra> {
    final RecommendAdapter2 adapter;

    RecommendExtraType(RecommendAdapter2 adapter) {
        this.adapter = adapter;
    }
}
