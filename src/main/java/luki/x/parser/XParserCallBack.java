/*
 * Adds ignoreView, which parse calls instead of binding views marked ignore:true.
 */
package luki.x.parser;

import android.view.View;

public interface XParserCallBack extends ParserCallBack {

	public void ignoreView(String type, View view, int index);
}
