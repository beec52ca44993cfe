/*
 * Strikes through the text of every TextView whose holder key contains "trans" and returns no
 * holder from content-description parsing.
 */
package logic.util;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import luki.x.parser.IParser;
import luki.x.parser.InjectHolder;
import luki.x.parser.ParserCallBack;

public class AdapterParser implements IParser {
    @Override
    public  InjectHolder parseContentDescription(View paramView){
        return null;
    }

    @Override
    public void parse(int position, Object parent, Object obj, InjectHolder holder, ParserCallBack listener) {
        for (String key : holder.keySet()) {
            // Case-sensitive substring test: "transPrice" matches, "priceTrans" does not. Entries
            // that are not TextViews are skipped.
            if (key.contains("trans")) {
                if (!(holder.get(key) instanceof TextView)) {
                    continue;
                }

                TextView tv = (TextView) holder.get(key);
                // setPaintFlags replaces the whole flag set, so any earlier flag such as underline
                // is dropped and only strike-through plus anti-aliasing remain.
                tv.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            }
        }
    }
}
