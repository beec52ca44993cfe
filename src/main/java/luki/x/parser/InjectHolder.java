/*
 * Maps content-description text to the view carrying it. Lookups take a string resource id, the
 * raw text, or a string resource name; the first and last need Config.sContext set.
 */
package luki.x.parser;

import android.view.View;

import java.util.HashMap;

import luki.x.Config;
import luki.x.util.WidgetUtils;

public class InjectHolder extends HashMap<String, View> {

	private static final long serialVersionUID = 8618468737567183991L;

	public View findViewByString(int resource_string) {
		return get(Config.sContext.getString(resource_string));
	}

	public View findViewByStringValue(String string) {
		return get(string);
	}

	public View findViewByStringName(String string) {
		return get(WidgetUtils.getRes(Config.sContext, string, WidgetUtils.ResType.STRING));
	}

}
