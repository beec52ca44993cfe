/*
 * Fills one view from one bound value, choosing the action by the value's text and by the view's
 * type. Visibility words ("visible", "invisible", "gone", "true", "false", any case) are checked
 * first and win over every view type. Otherwise text views get formatted HTML, web views get a URL
 * or inline HTML, rating bars get a half-star rating, and list layouts get a new adapter built
 * from the holder.
 */
package unnamed;

import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanvadex.andriud.ui.widget.LinearLayoutForListView;

import java.util.Arrays;
import java.util.List;

import luki.x.InjectAdapter;
import luki.x.base.XLog;
import luki.x.parser.DefaultParser;
import luki.x.parser.IAttachDataListener;
import luki.x.util.ReflectUtils;

/** <p>
 * 按视图类型绑定数据
 * </p>
 * 
 */
public final class AttachDataHandler implements IAttachDataListener {

	private static final String TAG = "AttachData";
	
	@Override
	public void onAttachData(View view, DefaultParser.ParserHolder holder,
			Object data) {
		// data must be non-null, because every branch calls toString on it.
		if ("true".equalsIgnoreCase(data.toString()) || "false".equalsIgnoreCase(data.toString()) || "visible".equalsIgnoreCase(data.toString()) || "invisible".equalsIgnoreCase(data.toString()) || "gone".equalsIgnoreCase(data.toString())) {
			if ("visible".equalsIgnoreCase(data.toString())) {
				view.setVisibility(View.VISIBLE);
			} else if ("invisible".equalsIgnoreCase(data.toString())) {
				view.setVisibility(View.INVISIBLE);
			} else if ("gone".equalsIgnoreCase(data.toString())) {
				view.setVisibility(View.GONE);
			} else {
				// Only "true" or "false" reach here; "false" gives INVISIBLE, which keeps the
				// view's space, not GONE.
				if (Boolean.parseBoolean(data.toString())) {
					view.setVisibility(View.VISIBLE);
				} else {
					view.setVisibility(View.INVISIBLE);
				}
			}
		} else {
			if (view instanceof TextView) {
				String text = data.toString();
				try {
					// If formatting fails, the exception is only logged and the unformatted text
					// is shown.
					if (holder.format != null) {
						text = String.format(holder.format, data);
					}
				} catch (Exception e) {
					XLog.v(TAG, e.toString());
				}
				((TextView)view).setText(Html.fromHtml(text));
			} else if (view instanceof WebView) {
				view.setFocusable(false);
				// An empty value hides the WebView's parent container rather than the WebView
				// itself.
				if ("".equals(data)) {
					((View)view.getParent()).setVisibility(View.GONE);
				} else {
					String text = data.toString();
					try {
						Uri uri = Uri.parse(text);
						// Only http and https schemes are loaded as URLs; any other text is
						// rendered as HTML, and a parse exception falls back to loadUrl.
						if ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme())) {
							((WebView)view).loadUrl(data.toString());
						} else {
							((WebView)view).loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
						}
					} catch (Exception e) {
						((WebView)view).loadUrl(data.toString());
					}
				}
			} else if (view instanceof RatingBar) {
				if (data instanceof Number) {
					double value = ((Number)data).doubleValue();
					// 评分按半星取整
					((RatingBar)view).setRating((float) (value % 1d >= 0.5d ? (int)value + 0.5d : (int)value));
				}
			} else if (view instanceof LinearLayoutForListView) {
				try {
					// A new adapter instance is created by reflection from holder.adapter each
					// time, so items are never appended to an earlier adapter.
					InjectAdapter adapter = (InjectAdapter) ReflectUtils.getClassIntance(holder.adapter);
					if (data instanceof Object[]) {
						data = Arrays.asList((Object[])data);
					}
					if (data instanceof List) {
						adapter.addAll((List<?>)data);
					}
					((LinearLayoutForListView)view).setAdapter(adapter);
				} catch (Exception e) {
					XLog.v(TAG, e.toString());
				}
			}
		}
	}

}
