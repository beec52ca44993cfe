/*
 * Marks TextViews whose holder key contains "trans" with strike-through. It does nothing for other
 * keys or view types.
 */
package unnamed;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import java.util.Iterator;

import luki.x.parser.IParser;
import luki.x.parser.InjectHolder;
import luki.x.parser.ParserCallBack;

/** <p>
 * 为键名含 "trans" 的文本加删除线
 * </p>
 * 
 */
@SuppressWarnings("unused")
public final class TransStrikeParser implements IParser {

	@Override
	public void parse(int state, Object parentView, Object childView,
			InjectHolder holder, ParserCallBack back) {
		Iterator<String> keyIterator = holder.keySet().iterator();
		while (keyIterator.hasNext()) {
			final String key = keyIterator.next();
			if(key.contains("trans")) {
				if(holder.get(key) instanceof TextView) {
					((TextView)holder.get(key)).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
				}
			}
		}
	}

	@Override
	public InjectHolder parseContentDescription(View rootView) {
		// No holder is built from content descriptions here; callers receive null.
		return null;
	}

}
