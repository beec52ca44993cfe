/*
 * Binds one model value to one view for the inject adapter. The strings true, false, visible,
 * invisible and gone, in any letter case, only set visibility. Any other value is handled by view
 * type: a TextView gets the value, optionally passed through the holder's format, rendered as
 * HTML. A WebView loads it as a URL or as inline HTML. A RatingBar gets a number rounded down to a
 * half step. A LinearLayoutForListView gets a new adapter instance filled with the list. Other
 * view types are left unchanged.
 */
package logic.util;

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

public class AttachData implements IAttachDataListener {

	@Override
	public void onAttachData(View v, DefaultParser.ParserHolder holder, Object modelData) {
		String trueLabel = "true";
		String falseLabel = "false";
		String _visible = "visible";
		String _invisible = "invisible";
		String _gone = "gone";
		// The keyword test runs first, so a TextView bound to the string "Gone" is hidden rather
		// than showing that text.
		if(trueLabel.equalsIgnoreCase(modelData.toString())||falseLabel.equalsIgnoreCase(modelData.toString())||_visible.equalsIgnoreCase(modelData.toString())||_invisible.equalsIgnoreCase(modelData.toString())||_gone.equalsIgnoreCase(modelData.toString())){
			if(_visible.equalsIgnoreCase(modelData.toString())){
				v.setVisibility(View.VISIBLE);
			}else if(_invisible.equalsIgnoreCase(modelData.toString())){
				v.setVisibility(View.INVISIBLE);
			}else if(_gone.equalsIgnoreCase(modelData.toString())){
				v.setVisibility(View.GONE);
			}else{
				// Only "true" or "false" reach here; false gives INVISIBLE, not GONE.
				if(Boolean.parseBoolean(modelData.toString())){
					v.setVisibility(View.VISIBLE);
				}else{
					v.setVisibility(View.INVISIBLE);
				}
			}
		}else{
			if (v instanceof TextView) {
				String out = modelData.toString();
				try {
					// If formatting throws, for example "%.1f" given a String, the error is logged
					// and the raw toString text is shown instead.
					if (holder.format != null) {
						out = String.format(holder.format, modelData);
					}

				} catch (Exception e) {
					XLog.v("AttachData", e.toString());
				}
				((TextView) v).setText(Html.fromHtml(out));
			} else if (v instanceof WebView) {
				v.setFocusable(false);
				// Only an empty String equals ""; in that case the WebView's parent is hidden
				// instead of loading anything.
				if (!"".equals(modelData)) {
					String url = modelData.toString();
					try {
		                Uri uri = Uri.parse(url);
		                // An http or https scheme loads as a page. Any other value, such as
		                // "<p>hi</p>" with no scheme, is loaded as HTML data, and a parse
		                // exception falls back to loadUrl.
		                if ("http".equalsIgnoreCase(uri.getScheme())||"https".equalsIgnoreCase(uri.getScheme())) {
		                    ((WebView) v).loadUrl(modelData.toString());
		                } else {
		                    ((WebView) v).loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
		                }
		            } catch (Exception e) {
		                ((WebView) v).loadUrl(modelData.toString());
		            }
				} else {
					((View) v.getParent()).setVisibility(View.GONE);
				}
			} else if (v instanceof RatingBar) {
				if (modelData instanceof Number) {
					double value = ((Number) modelData).doubleValue();
					// Rounds down to the nearest half: 3.7 gives 3.5, 3.4 gives 3.0, 4.0 stays
					// 4.0. Non-numeric data leaves the rating unchanged.
					if (value % 1.0 >= 0.5) {
						value = (int) value + 0.5;
					} else {
						value = (int) value;
					}
					((RatingBar) v).setRating((float) value);
				}
			} else if (v instanceof LinearLayoutForListView) {
				try {
					// Builds a fresh adapter on every bind from the class named in holder.adapter.
					// Any failure is logged and the view keeps its previous adapter.
					InjectAdapter adapter = (InjectAdapter) ReflectUtils.getClassIntance(holder.adapter);
					// Arrays are wrapped as a List so both forms reach addAll.
					if (modelData instanceof Object[]) {
						Object[] data = (Object[]) modelData;
						modelData = Arrays.asList(data);
					}
					// Data that is not a List still gets the new, empty adapter set on the view.
					if (modelData instanceof List) {
						adapter.addAll((List) modelData);
					}
					((LinearLayoutForListView) v).setAdapter(adapter);
				} catch (Exception e) {
					XLog.v("AttachData", e.toString());
				}
			}
		}
	}

}
