/*
 * Contract for binding data into a view tree: one call collects directive-tagged views, the other
 * binds one item; the constants are directive prefixes.
 */
package luki.x.parser;

import android.view.View;

public interface IParser {

	static final String TAG_CLICK = "click";
	static final String TAG_LONG_CLICK = "longclick";
	static final String TAG_FORMAT = "format";
	static final String TAG_VALUE = "value";
	static final String TAG_ADAPTER = "adapter";
	static final String TAG_IGNORE = "ignore";

	void parse(int position, Object target, Object data, InjectHolder injectHolder, ParserCallBack callBack);
	
	InjectHolder parseContentDescription(View view);

}
