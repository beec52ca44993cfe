/*
 * Binds data objects to views through an InjectHolder built from the views' content descriptions.
 * inject reads @CDParser on a target to fetch a view, a data source and a callback through named
 * methods, then binds them. For an activity it also fills @CDString fields with views looked up by
 * string resource. parsed caches the holder on the view under Config.HOLDER_KEY, so each view tree
 * is parsed once. Binding then runs the default parser and the custom parser in that order. The
 * parser and the enable flag are static and are set through Config.userParser.
 */
package luki.x;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;

import luki.x.base.XLog;
import luki.x.parser.DefaultParser;
import luki.x.parser.IParser;
import luki.x.parser.InjectHolder;
import luki.x.parser.ParserCallBack;
import luki.x.parser.annotation.CDParser;
import luki.x.parser.annotation.CDString;
import luki.x.util.ReflectUtils;
import luki.x.util.WidgetUtils;

/**
 * 界面解析工具类，将数据源解析并绑定到界面上 
 */
public class XParser {
	/**
	 * Optional custom parser; it is null until set.
	 */
	private static  IParser mParser ;
	private static final IParser mDefaultParser = new DefaultParser();
	/**
	 * When false, only mParser binds data.
	 */
	private static boolean mEnableUsedDefaultParser = true;

	public static void setParser(IParser parser) {
		mParser = parser;
	}

	public static void setEnableUsedDefaultParser(boolean enableUsedDefaultParser) {
		mEnableUsedDefaultParser = enableUsedDefaultParser;
	}

	/**
	 * 根据实例的注解，对CDString, CDParser 进行注入；
	 * 并调用parsed进行数据绑定
	 */
	public static void inject(Object target) {
		// 1. 根据 @CDParser 进行数据绑定
		if (target != null) {
			// The annotation names getter methods on the target, which ReflectUtils invokes.
			CDParser cDParser = target.getClass().getAnnotation(CDParser.class); 
			if (cDParser != null) {
				View view = null;
				Object dataSource = null;
				ParserCallBack listener = null;
				try { 
					view = (View) ReflectUtils.getMethodValue(target,
							cDParser.view());
					dataSource = ReflectUtils.getMethodValue(target,
							cDParser.dataSource());
					listener = (ParserCallBack) ReflectUtils.getMethodValue(
							target, cDParser.listener());
				} catch (Exception e) {
					// Any lookup failure is only logged; parsed still runs and does nothing if the
					// view or the data source stayed null.
					XLog.w("XParser", e);
				} 
				parsed(-1, target, dataSource, view, listener);
			}
		}  
		// 2. 筛选CDString
		if (target instanceof Activity) { 
			// Only fields declared directly on the class are scanned, not inherited ones.
			final Field[] fields = target.getClass().getDeclaredFields();
			for (Field field : fields) { 
				try {  
					field.setAccessible(true); 
					CDString cDString = field.getAnnotation(CDString.class);
					if (cDString != null) { 
						View view = ((Activity) target).getWindow()
								.getDecorView();
						if (view == null) {
							// Returning ends the whole loop, so the remaining fields are left
							// unset.
							return;
						}
						// The holder is rebuilt for each annotated field and is not cached on the
						// view.
						InjectHolder holder = parseContentDescription(view);
						int id = cDString.value();
						// A positive value is used as the string resource id. Otherwise the field
						// name is resolved through WidgetUtils.getRes with ResType.STRING.
						// Example: a field named title with value 0 looks up the string resource
						// named title.
						if(id > 0){
							field.set(target, holder.findViewByString(id));
						} else {
							field.set(target, holder.findViewByString(WidgetUtils.getRes(Config.sContext , field.getName(), WidgetUtils.ResType.STRING)));
						} 
					}
				} catch (Exception e) {
					  XLog.w("XParser",e);
				}
			}
		}
	}

	/**
	 * 解析容器view中带有contentDescription的子节点,并将数据源中的元素绑定到子节点中
	 */
	public static void parsed(Activity origin, Object dataSource,
			ParserCallBack listener) {
		// The window's decor view serves as the root to search.
		View view = origin.getWindow().getDecorView();
		parsed(origin, dataSource, view, listener); 
	}

	/**
	 * 解析容器view中带有contentDescription的子节点,并将数据源中的元素绑定到子节点中
	 */
	public static void parsed(Object target, Object dataSource, View view, ParserCallBack listener) {
		// For an annotated activity, inject already binds through @CDParser, so binding then
		// happens twice.
		if (target instanceof Activity) {
			inject(target);
		}
		parsed(-1, target, dataSource, view, listener);
	}
	
	/**
	 * 解析容器view中带有contentDescription的子节点,并将数据源中的元素绑定到子节点中
	 */
	public static void parsed(int position, Object target, Object dataSource,View view, ParserCallBack listener) {
		if (view != null && dataSource != null) { 
			// The cached holder is reused when the same view is bound again with new data.
			InjectHolder holder = (InjectHolder) view.getTag(Config.HOLDER_KEY); 
			if (holder == null) {
				holder = parseContentDescription(view);
				view.setTag(Config.HOLDER_KEY, holder);
			} 
			// Both parsers can run on the same holder; the default parser goes first.
			if (mEnableUsedDefaultParser) {
				mDefaultParser.parse(position, target, dataSource, holder, listener);
			}
			if (mParser != null) {
				mParser.parse(position, target, dataSource, holder, listener);
			}
		}
	}

	/**
	 * 解析带有contentDescription的index树
	 */
	public static InjectHolder parseContentDescription(View view) {
		// A non-null holder from the custom parser wins; null falls back to the default parser.
		if (mParser != null) {
			InjectHolder holder = mParser.parseContentDescription(view);
			if (holder != null) {
				return holder;
			}
		}
		return mDefaultParser.parseContentDescription(view);
	}
}
