/*
 * Hooks from parse: failed bindings, then configViews once per call.
 */
package luki.x.parser;

import android.view.View;

public interface ParserCallBack {
	public void configViews(InjectHolder holder, int index);

	public void failedInjectView(String key, View v, int index);
}
