/*
 * Subclassing TypeToken keeps the full type ArrayList<ScoreRuleBean> available at runtime, so Gson
 * builds ScoreRuleBean elements rather than raw maps.
 */
package unnamed;

import com.food.httpsdk.face.ScoreRulesAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.ScoreRuleBean;

public final class ScoreRulesTypeToken extends TypeToken<ArrayList<ScoreRuleBean>> {

    ScoreRulesAction scoreRulesAction;

    public ScoreRulesTypeToken(ScoreRulesAction scoreRulesAction) {
        this.scoreRulesAction = scoreRulesAction;
    }

}
