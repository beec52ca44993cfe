/*
 * Parameterless request for the list of score rules, which the base AsyncHttpTask parses into
 * ScoreRuleBean objects using the Type from ScoreRulesTypeToken.
 */
package com.food.httpsdk.face;

import android.content.Context;

import java.lang.reflect.Type;
import java.util.List;

import logic.bean.ScoreRuleBean;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;
import unnamed.ScoreRulesTypeToken;

public class ScoreRulesAction extends AsyncHttpTask<List<ScoreRuleBean>>{


    public ScoreRulesAction(Context context,  ResponseCallback<List<ScoreRuleBean>> callback) {
        super(context, callback);
    }

    @Override
    protected Type getFromType() {
        return new ScoreRulesTypeToken(this).getType();
    }
}
