/*
 * Reflection helpers that read a field or call a no-arg method by name, searching from the
 * object's class up through its superclasses, and that create an instance of a class by name.
 */
package luki.x.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 反射工具类：按名称读取字段、调用无参方法、按类名创建实例
 */
public class ReflectUtils {

	/**
	 * 读取对象的字段值，字段可以声明在父类中，也可以是私有的
	 * @throws NoSuchFieldException 没有该字段时
	 */
	public static Object getFieldValue(Object obj, String fieldName) throws Exception {
		Class<?> clazz = obj.getClass();
		while (clazz != null) {
			try {
				// getDeclaredField sees only this class's own fields, hence the loop up the
				// hierarchy. When a name is shadowed, the match closest to the runtime class wins.
				Field field = clazz.getDeclaredField(fieldName);
				field.setAccessible(true);
				return field.get(obj);
			} catch (NoSuchFieldException e) {
				clazz = clazz.getSuperclass();
			}
		}
		throw new NoSuchFieldException(fieldName + " in " + obj.getClass().getName());
	}

	/**
	 * 调用对象的无参方法并返回其结果，方法可以声明在父类中，也可以是私有的
	 * @throws NoSuchMethodException 没有该方法时
	 */
	public static Object getMethodValue(Object obj, String methodName) throws Exception {
		Class<?> clazz = obj.getClass();
		while (clazz != null) {
			try {
				// Only the no-arg method is found; overloads with parameters under the same name
				// are passed over.
				Method method = clazz.getDeclaredMethod(methodName);
				method.setAccessible(true);
				// An exception thrown by the called method comes back wrapped by invoke and is
				// propagated; the search does not continue.
				return method.invoke(obj);
			} catch (NoSuchMethodException e) {
				clazz = clazz.getSuperclass();
			}
		}
		throw new NoSuchMethodException(methodName + "() in " + obj.getClass().getName());
	}

	/**
	 * 按完整类名用无参构造方法创建实例
	 */
	public static Object getClassIntance(String className) throws Exception {
		// Needs an accessible no-arg constructor.
		return Class.forName(className).newInstance();
	}
}
