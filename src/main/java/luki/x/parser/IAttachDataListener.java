/*
 * Receives each non-null value DefaultParser resolves, with its view and parsed directives.
 */
package luki.x.parser;

import android.view.View;

public interface IAttachDataListener {
	public void onAttachData(View v, DefaultParser.ParserHolder ph, Object data);
}
