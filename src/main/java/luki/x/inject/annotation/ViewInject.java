/*
 * Marks a View field for EventListener.initView; runtime retention lets it read both elements by
 * reflection.
 */
package luki.x.inject.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标在View字段上：注入id为value的view；value为0时使用与字段同名的id。
 * click不为空时，点击该view调用handler中以此为名、参数为(View)的方法
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject {
	int value() default 0;

	String click() default "";
}
