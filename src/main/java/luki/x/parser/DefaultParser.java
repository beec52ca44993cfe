/*
 * Binds data objects to views whose content descriptions carry directives. parseContentDescription
 * walks a view tree and collects each view with a non-blank content description into an
 * InjectHolder keyed by that text. parse then turns each key into a ParserHolder cached in the
 * view's tag, resolves the value path against the data, and hands the value to the attach
 * listeners. It also wires click and long-click handlers that call methods on the target by name.
 * The attach listeners are static, so they apply to every parser instance.
 */
package luki.x.parser;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ListView.FixedViewInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import luki.x.Config;
import luki.x.base.XLog;
import luki.x.util.ReflectUtils;

public class DefaultParser implements IParser {

	private static final String TAG = "DefaultParser";

	/**
	 * Runs first on each value; the optional listener set through setAttachDataListener runs after
	 * it on the same view.
	 */
	private static IAttachDataListener mDefaultAttachDataListener = new XAttachData();

	private static IAttachDataListener mArrachDataListener;

	@Override
	public void parse(int position, Object target, Object data, InjectHolder holder, ParserCallBack callBack) {
		if (holder.size() > 0) {
			View v = null;
			String key = null;
			ParserHolder ph = null;
			Iterator<String> iterator = holder.keySet().iterator();
			while (iterator.hasNext()) {
				key = iterator.next();
				v = holder.get(key);
				ph = getParserHolder(key, v);

				// Ignored views are neither bound nor wired; only an XParserCallBack is told about
				// them.
				if (!ph.ignore) {
					// Binding needs both a value path and data; with null data only the click
					// handlers are attached.
					if (!TextUtils.isEmpty(ph.field) && data != null)
						injectView(position, v, key, ph, data, callBack);

					if (!TextUtils.isEmpty(ph.clickName))
						v.setOnClickListener(new Click(position, target, ph.clickName));

					if (!TextUtils.isEmpty(ph.longClickName))
						v.setOnLongClickListener(new Click(position, ph.longClickName, target));
				} else {
					if (callBack instanceof XParserCallBack)
						((XParserCallBack) callBack).ignoreView(key, v, position);
				}
			}
		}

		// Runs after all views are handled, even when the holder is empty, so callers get the last
		// word on every view.
		if (callBack != null)
			callBack.configViews(holder, position);
	}

	/**
	 * Parses a key such as "value:user.name | format:%s | click:onName" by splitting on '|' and
	 * trimming each part. Unknown parts are skipped, a later part with the same prefix overwrites
	 * an earlier one, and ignore is true only for "ignore:true" in any case. The result is stored
	 * in the view's tag, so later calls for that view return the cached holder even if a different
	 * key is passed. With a null view a fresh holder is built on every call.
	 */
	public static ParserHolder getParserHolder(String key, View v) {
		ParserHolder holder = null;
		if (v == null || v.getTag(Config.HOLDER_PARSER_KEY) == null
				|| !(v.getTag(Config.HOLDER_PARSER_KEY) instanceof ParserHolder)) {
			holder = new ParserHolder();

			String[] keySet = key.split("[|]");
			String temp = null;
			for (int i = 0; i < keySet.length; i++) {
				temp = keySet[i].trim();
				if (temp.startsWith(TAG_VALUE))
					holder.field = temp.replace("value:", "");
				else if (temp.startsWith(TAG_FORMAT))
					holder.format = temp.replace("format:", "");
				else if (temp.startsWith(TAG_CLICK))
					holder.clickName = temp.replace("click:", "");
				else if (temp.startsWith(TAG_LONG_CLICK))
					holder.longClickName = temp.replace("longclick:", "");
				else if (temp.startsWith(TAG_ADAPTER))
					holder.adapter = temp.replace("adapter:", "");
				else if (temp.startsWith(TAG_IGNORE))
					holder.ignore = Boolean.parseBoolean(temp.replace("ignore:", ""));
			}

			// Caching in the tag means the key is split once per view; later parse calls reuse it.
			if (v != null)
				v.setTag(Config.HOLDER_PARSER_KEY, holder);
		} else {
			holder = (ParserHolder) v.getTag(Config.HOLDER_PARSER_KEY);
		}

		return holder;
	}

	private void injectView(int position, View v, String key, ParserHolder ph, Object data, ParserCallBack callBack) {
		// Null covers both a path that failed and a path that ended on null; in either case the
		// view is left unchanged and the callback is told.
		Object value = getValueByTag(ph.field, data);
		if (value != null)
			attachValue(v, ph, value);
		else {
			if (callBack != null)
				callBack.failedInjectView(key, v, position);
		}
	}

	/**
	 * Resolves a dotted path against obj: "this" returns obj itself; otherwise each segment names
	 * a field, or a method if field lookup throws, and a segment like "items-2" then indexes the
	 * result. Trace "user.tags-1": data = obj.user, then data = user.tags, then tags.get(1). Map
	 * indexes use the raw text as key, so "extras-id" reads map.get("id"). Returns null when
	 * lookup fails or a step yields null.
	 */
	public static Object getValueByTag(String param, Object obj) {
		Object value = null;
		if ("this".equals(param)) {
			value = obj;
		} else {
			String[] keys = param.split("[.]");
			Object data = obj;
			Object temp = null;
			String[] indexs = null;
			String tag = null;
			try {
				for (int i = 0; i < keys.length; i++) {
					tag = keys[i];
					indexs = null;
					// Splitting on '-' leaves the field name in indexs[0] and one index per
					// further part, so "grid-1-2" indexes twice.
					if (keys[i].contains("-")) {
						indexs = keys[i].split("-");
						tag = indexs[0];
					}

					try {
						data = ReflectUtils.getFieldValue(data, tag);
					} catch (Exception e) {
						// Falls back to a method call; a void result aborts the whole lookup
						// through the outer catch, leaving value null.
						if ((temp = ReflectUtils.getMethodValue(data, tag)) != null) {
							if ("Void".equals(temp.getClass().getSimpleName()))
								 throw new IllegalArgumentException("The method '" + tag
													+ "' return value must not be void");
						}
						data = temp;
					}

					try {
						for (int j = 1; indexs != null && j < indexs.length; j++) {
							if (data instanceof List) {
								List<?> list = (List<?>) data;
								// toInt turns unparseable text into 0, so "items-x" reads element
								// 0; an out-of-range index only logs and leaves data as the whole
								// list.
								if (list.size() > toInt(indexs[j]))
									data = list.get(toInt(indexs[j]));
								else
									XLog.v(TAG, "List's size('" + list.size() + "') < index('" + indexs[j] + "') in '"
											+ tag + "'. Please check carefully !!  ");
							} else if (data instanceof Object[]) {
								Object[] objs = (Object[]) data;
								if (objs.length > toInt(indexs[j]))
									data = objs[toInt(indexs[j])];
								else
									XLog.v(TAG, "Object array's length('" + objs.length + "') < index('" + indexs[j]
											+ "') in '" + tag + "'. Please check carefully !!  ");
							} else if (data instanceof Map) {
								if (((Map<?, ?>) data).containsKey(indexs[j]))
									data = ((Map<?, ?>) data).get(indexs[j]);
								else
									XLog.v(TAG, "Map doesn't contains key '" + indexs[j] + "' in '" + tag
											+ "'. Please check carefully !!  ");
							}
						}

						// A null intermediate stops the walk so the next segment is not looked up
						// on null; value then becomes null.
						if (data == null)
							break;
					} catch (Exception e) {
						// An error while indexing stops the walk but keeps whatever data was
						// reached so far as the result.
						XLog.w(TAG, e);
						break;
					}
				}

				value = data;
			} catch (Exception e) {
				// Reached when both field and method lookup fail or the void check throws; value
				// stays null and only a warning is logged.
				Class<? extends Object> clazz = null;
				if (data != null)
					clazz = data.getClass();
				XLog.w(TAG, "can't find this field or method '" + tag + "' in " + clazz
						+ " . Please check carefully !! \n " + e.toString());
			}
		}

		return value;
	}

	/**
	 * Default binding happens first, so a custom listener can override what it set on the view.
	 */
	private void attachValue(View v, ParserHolder ph, Object value) {
		mDefaultAttachDataListener.onAttachData(v, ph, value);

		if (mArrachDataListener != null)
			mArrachDataListener.onAttachData(v, ph, value);
	}

	@Override
	public InjectHolder parseContentDescription(View view) {
		InjectHolder holder = new InjectHolder();
		parseContentDescription(view, holder);
		return holder;
	}

	/**
	 * The root is added only when it is not a ViewGroup; for groups each child is checked and
	 * nested groups are recursed. Duplicate descriptions keep the view found last, since put
	 * replaces the earlier entry.
	 */
	private void parseContentDescription(View view, InjectHolder holder) {
		if (view instanceof ViewGroup) {
			if (view instanceof ListView) {
				// Only the header and footer views of a ListView are scanned; its adapter rows are
				// not walked here.
				parseListView(view, holder);
			} else {
				ViewGroup vg = (ViewGroup) view;
				View v = null;
				for (int i = 0; i < vg.getChildCount(); i++) {
					v = vg.getChildAt(i);
					putHolderIfHasContentDescription(v, holder);

					if (v instanceof ViewGroup)
						parseContentDescription(v, holder);
				}
			}
		} else {
			putHolderIfHasContentDescription(view, holder);
		}
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void parseListView(View view, InjectHolder holder) {
		try {
			// The header and footer info lists are private fields of ListView, so they are read
			// reflectively; any failure is logged and leaves holder with whatever was already
			// added.
			Field f = ListView.class.getDeclaredField("mHeaderViewInfos");
			f.setAccessible(true);
			ListView listView = (ListView) view;
			View v = null;
			if (listView.getHeaderViewsCount() > 0) {
				ArrayList<ListView.FixedViewInfo> fixedViewInfos = (ArrayList<FixedViewInfo>) f.get(view);
				for (FixedViewInfo fixedViewInfo : fixedViewInfos) {
					v = fixedViewInfo.view;
					putHolderIfHasContentDescription(v, holder);
					if (v instanceof ViewGroup)
						parseContentDescription(v, holder);
				}
			}
			if (listView.getFooterViewsCount() > 0) {
				f = ListView.class.getDeclaredField("mFooterViewInfos");
				f.setAccessible(true);
				ArrayList<ListView.FixedViewInfo> fixedViewInfos = (ArrayList<FixedViewInfo>) f.get(view);
				for (FixedViewInfo fixedViewInfo : fixedViewInfos) {
					v = fixedViewInfo.view;
					putHolderIfHasContentDescription(v, holder);
					if (v instanceof ViewGroup)
						parseContentDescription(v, holder);
				}
			}
		} catch (Exception e) {
			Log.w(TAG, e);
		}
	}

	private void putHolderIfHasContentDescription(View view, InjectHolder holder) {
		CharSequence description = view.getContentDescription();
		// Whitespace-only descriptions are skipped, but the untrimmed text is used as the key.
		if (description != null && !"".equals(description.toString().trim())) {
			holder.put(description.toString(), view);
		}
	}

	/**
	 * Parsed directives of one content-description key; a null field means that directive was
	 * absent.
	 */
	public static class ParserHolder {
		public String clickName = null;

		public String longClickName = null;

		public String format = null;

		public String field = null;

		public String adapter = null;

		public boolean ignore = false;
	}

	/**
	 * Returns 0 for null or non-numeric text instead of throwing.
	 */
	private static int toInt(Object tag) {
		int i = 0;
		try {
			i = Integer.parseInt(tag.toString());
		} catch (Exception e) {
		}
		return i;
	}

	/**
	 * Replaces the single extra listener shared by every DefaultParser; passing null turns it off.
	 */
	public static void setAttachDataListener(IAttachDataListener l) {
		mArrachDataListener = l;
	}

	/**
	 * Calls a target method by name when the view is clicked or long-clicked; the constructor's
	 * argument order decides which name is set.
	 */
	private class Click implements OnLongClickListener, OnClickListener {

		private Object target;

		private String mClickMethodName;

		private String mLongClickMethodName;

		/**
		 * -1 selects a handler taking only a View; any other value adds the position as an int
		 * argument.
		 */
		private int position = -1;

		public Click(int position, Object target, String clickMethodName) {
			this.target = target;
			this.mClickMethodName = clickMethodName;
			this.position = position;
		}

		public Click(int position, String longClickMethodName, Object target) {
			this.target = target;
			this.mLongClickMethodName = longClickMethodName;
			this.position = position;
		}

		@Override
		public boolean onLongClick(View v) {
			// Returns the handler's boolean result, so a handler returning true consumes the long
			// click.
			return invoke(mLongClickMethodName, v);
		}

		@Override
		public void onClick(View v) {
			invoke(mClickMethodName, v);
		}

		/**
		 * getDeclaredMethod finds only methods declared on the target's own class, not inherited
		 * ones; private ones work through setAccessible. Any lookup or invocation error is logged
		 * and yields false, and a null or non-boolean return also parses to false.
		 */
		private boolean invoke(String methodName, View v) {
			boolean result = false;
			Object obj = null;
			try {
				Method method = target.getClass().getDeclaredMethod(methodName,
						position == -1 ? new Class[] { View.class } : new Class[] { View.class, int.class });
				method.setAccessible(true);
				if (position == -1)
					obj = method.invoke(target, v);
				else
					obj = method.invoke(target, v, position);
			} catch (Exception e) {
				XLog.w(TAG, e);
				return result;
			}

			try {
				result = Boolean.parseBoolean(obj.toString());
			} catch (Exception e) {
			}
			return result;
		}
	}
}
