/*
 * Default binding of a resolved value to a view. The words true, false, visible, invisible and
 * gone, in any case, only change visibility. Any other value makes the view visible and is bound
 * by view type: text for TextView, URL loading for XImage, a resource id for ImageView, and a new
 * adapter for AdapterView. Views of other types are only made visible.
 */
package luki.x.parser;

import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import luki.x.InjectAdapter;
import luki.x.base.XLog;
import luki.x.util.ReflectUtils;

public class XAttachData implements IAttachDataListener {

	private static final String TAG = XAttachData.class.getSimpleName();

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void onAttachData(View view, DefaultParser.ParserHolder ph, Object value) {
		// This check comes before the type dispatch, so a TextView whose value is "false" is
		// hidden instead of showing that text.
		if ("true".equalsIgnoreCase(value.toString()) || "false".equalsIgnoreCase(value.toString())
				|| "visible".equalsIgnoreCase(value.toString()) || "invisible".equalsIgnoreCase(value.toString())
				|| "gone".equalsIgnoreCase(value.toString())) {
			// true maps to VISIBLE and false to INVISIBLE, not GONE.
			if ("visible".equalsIgnoreCase(value.toString()))
				view.setVisibility(View.VISIBLE);
			else if ("invisible".equalsIgnoreCase(value.toString()))
				view.setVisibility(View.INVISIBLE);
			else if ("gone".equalsIgnoreCase(value.toString()))
				view.setVisibility(View.GONE);
			else if (Boolean.parseBoolean(value.toString()))
				view.setVisibility(View.VISIBLE);
			else
				view.setVisibility(View.INVISIBLE);
		} else {
			view.setVisibility(View.VISIBLE);

			if (view instanceof TextView) {
				String text = value.toString();
				try {
					// A bad format string only logs and the text stays value.toString(); format
					// "%s pts" with value 5 gives "5 pts".
					if (ph.format != null)
						text = String.format(ph.format, value);
				} catch (Exception e) {
					XLog.v(TAG, e.toString());
				}

				// Text with a real or escaped line break is set as plain text; otherwise it is
				// parsed as HTML, so "<b>hi</b>" renders bold.
				if (text.contains("\n") || text.contains("\\n") || text.contains("\r") || text.contains("\\r"))
					((TextView) view).setText(text);
				else {
					((TextView) view).setText(Html.fromHtml(text));
				}
			} else if (view instanceof XImage) {
				((XImage) view).loadImageByURL(value.toString());
			} else if (view instanceof ImageView) {
				// An ImageView that also implements XImage was caught by the earlier branch; here
				// only Number values are used as drawable resource ids, and other values leave the
				// image untouched.
				if (value instanceof Number) {
					int id = ((Number) value).intValue();
					((ImageView) view).setImageResource(id);
				}
			} else if (view instanceof AdapterView<?>) {
				InjectAdapter ada = null;
				try {
					// ph.adapter names the InjectAdapter class to instantiate; any exception while
					// creating or filling it is logged and no adapter is set. Arrays are wrapped
					// as lists, and values that are neither leave the new adapter empty.
					ada = (InjectAdapter) ReflectUtils.getClassIntance(ph.adapter);
					if (value instanceof Object[])
						value = Arrays.asList((Object[]) value);
					if (value instanceof List<?>)
						ada.addAll((List) value);
					((AdapterView) view).setAdapter(ada);
				} catch (Exception e) {
					XLog.v(TAG, e.toString());
				}
			}
		}
	}
}
