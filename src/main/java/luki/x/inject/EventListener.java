/*
 * Uses reflection to bind a handler object's annotated fields and methods to views inside a
 * content view, and serves itself as the listener that calls those methods back. initView fills
 * @ViewInject fields and may attach click methods; initListener attaches @ViewListener methods by
 * listener type. Each instance holds the handler, the method to call and a second method for
 * nothing-selected events, and its callbacks pass their arguments to invoke.
 */
package luki.x.inject;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import luki.x.base.XLog;
import luki.x.inject.annotation.ViewInject;
import luki.x.inject.annotation.ViewListener;
import luki.x.inject.annotation.ViewListener.ListenerType;
import luki.x.util.WidgetUtils;

/**
 * 按注解注入view（@ViewInject）并绑定监听方法（@ViewListener）。
 * handler的类及其父类（android.*与java.*的类除外）的字段和方法都会处理。
 */
public class EventListener implements View.OnClickListener, View.OnLongClickListener,
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, View.OnTouchListener,
		CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {

	private static final String TAG = "EventListener";

	private final Object handler;
	/**
	 * Not final because SELECTED and NOSELECT set it after construction on a shared instance.
	 */
	private Method method;
	/** 同一view上的SELECTED与NOSELECT方法共用一个监听器 */
	private Method noSelectMethod;

	private EventListener(Object handler, Method method) {
		this.handler = handler;
		this.method = method;
	}

	/**
	 * 为带@ViewInject的字段注入contentView中对应的view，并设置click指定的点击方法
	 */
	public static void initView(Object handler, View contentView) {
		for (Class<?> clazz : getClasses(handler)) {
			for (Field field : clazz.getDeclaredFields()) {
				ViewInject inject = field.getAnnotation(ViewInject.class);
				if (inject == null) {
					continue;
				}
				int id = inject.value() > 0 ? inject.value()
						: WidgetUtils.getRes(contentView.getContext(), field.getName(), WidgetUtils.ResType.ID);
				// An id of 0 or less is never looked up and ends in the warning below.
				View view = id > 0 ? contentView.findViewById(id) : null;
				if (view == null) {
					XLog.w(TAG, "can't find view of field '" + field.getName() + "' in " + clazz.getName());
					continue;
				}
				try {
					field.setAccessible(true);
					field.set(handler, view);
				} catch (Exception e) {
					XLog.w(TAG, e);
					continue;
				}
				if (inject.click().length() > 0) {
					// The click method must take exactly one View parameter; a name without such a
					// method only logs a warning.
					Method method = findMethod(handler, inject.click(), View.class);
					if (method != null) {
						view.setOnClickListener(new EventListener(handler, method));
					}
				}
			}
		}
	}

	/**
	 * 为带@ViewListener的方法，按其类型给value中的每个view设置监听器；id为0时使用与方法同名的id
	 */
	public static void initListener(Object handler, View contentView) {
		for (Class<?> clazz : getClasses(handler)) {
			for (Method method : clazz.getDeclaredMethods()) {
				ViewListener listener = method.getAnnotation(ViewListener.class);
				if (listener == null) {
					continue;
				}
				method.setAccessible(true);
				for (int id : listener.value()) {
					if (id <= 0) {
						id = WidgetUtils.getRes(contentView.getContext(), method.getName(), WidgetUtils.ResType.ID);
					}
					View view = id > 0 ? contentView.findViewById(id) : null;
					if (view == null) {
						XLog.w(TAG, "can't find view of method '" + method.getName() + "' in " + clazz.getName());
						continue;
					}
					try {
						setListener(handler, method, listener.type(), view);
					} catch (ClassCastException e) {
						// A type that needs an AdapterView or CompoundButton, put on a view of
						// another kind, ends here: that view gets no listener and the remaining
						// ids are still processed.
						XLog.w(TAG, "listener " + listener.type() + " doesn't fit " + view.getClass().getName());
					}
				}
			}
		}
	}

	private static void setListener(Object handler, Method method, ListenerType type, View view) {
		EventListener l = new EventListener(handler, method);
		switch (type) {
		case CLICK:
			view.setOnClickListener(l);
			break;
		case LONG_CLICK:
			view.setOnLongClickListener(l);
			break;
		case ITEM_CLICK:
			((AdapterView<?>) view).setOnItemClickListener(l);
			break;
		case ITEM_LONG_CLICK:
			((AdapterView<?>) view).setOnItemLongClickListener(l);
			break;
		case TOUCH:
			view.setOnTouchListener(l);
			break;
		case CHECKED:
			((CompoundButton) view).setOnCheckedChangeListener(l);
			break;
		case SELECTED:
		case NOSELECT:
			AdapterView<?> adapterView = (AdapterView<?>) view;
			// When a SELECTED or NOSELECT listener is already on this view, that same instance
			// takes the second method, so both survive in either annotation order.
			if (adapterView.getOnItemSelectedListener() instanceof EventListener) {
				l = (EventListener) adapterView.getOnItemSelectedListener();
			} else {
				// A fresh listener made for NOSELECT alone keeps no selected method, so
				// onItemSelected calls nothing.
				l.method = null;
			}
			if (type == ListenerType.SELECTED) {
				l.method = method;
			} else {
				l.noSelectMethod = method;
			}
			adapterView.setOnItemSelectedListener(l);
			break;
		}
	}

	/**
	 * handler的类及其父类，止于android.*和java.*的类
	 */
	private static List<Class<?>> getClasses(Object handler) {
		List<Class<?>> classes = new ArrayList<Class<?>>();
		Class<?> clazz = handler.getClass();
		// For a handler class A extending B extending android.app.Activity this gives [A, B],
		// subclass first; the walk stops at java.lang.Object at the latest.
		while (clazz != null && !clazz.getName().startsWith("android.") && !clazz.getName().startsWith("java.")) {
			classes.add(clazz);
			clazz = clazz.getSuperclass();
		}
		return classes;
	}

	private static Method findMethod(Object handler, String name, Class<?>... parameterTypes) {
		for (Class<?> clazz : getClasses(handler)) {
			try {
				// getDeclaredMethod sees only a class's own methods, so each class is tried in
				// turn and the subclass's version wins.
				Method method = clazz.getDeclaredMethod(name, parameterTypes);
				method.setAccessible(true);
				return method;
			} catch (NoSuchMethodException e) {
			}
		}
		XLog.w(TAG, "can't find method '" + name + "' in " + handler.getClass().getName());
		return null;
	}

	private Object invoke(Method m, Object... args) {
		if (m == null) {
			return null;
		}
		try {
			return m.invoke(handler, args);
		} catch (InvocationTargetException e) {
			// The handler's own exception is thrown on unchanged.
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			if (e.getCause() instanceof Error) {
				throw (Error) e.getCause();
			}
			// A checked exception from the handler cannot pass through unchanged and is wrapped in
			// a RuntimeException instead.
			throw new RuntimeException(e.getCause());
		} catch (Exception e) {
			// Reflection failures, such as a method whose parameters do not match the event's
			// arguments, become a RuntimeException naming the method.
			throw new RuntimeException("can't invoke method '" + m.getName() + "'", e);
		}
	}

	/**
	 * 方法返回Boolean时用其值，否则为false
	 */
	private static boolean toBoolean(Object result) {
		// A void or non-Boolean method thus reports the event as not consumed.
		return result instanceof Boolean && (Boolean) result;
	}

	@Override
	public void onClick(View v) {
		invoke(method, v);
	}

	@Override
	public boolean onLongClick(View v) {
		return toBoolean(invoke(method, v));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		invoke(method, parent, view, position, id);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		return toBoolean(invoke(method, parent, view, position, id));
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return toBoolean(invoke(method, v, event));
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// isChecked is passed boxed, so the method's parameters must accept (CompoundButton,
		// boolean).
		invoke(method, buttonView, isChecked);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		invoke(method, parent, view, position, id);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// invoke returns null for a missing method, so a listener with only a SELECTED method
		// ignores this event.
		invoke(noSelectMethod, parent);
	}
}
