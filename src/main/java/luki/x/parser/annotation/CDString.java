/*
 * Marks an Activity's View field for injection, matched through a string resource chosen by id or
 * by the field's name.
 */
package luki.x.parser.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标在Activity的View字段上：注入contentDescription等于该字符串资源的view；
 * value为0时使用与字段同名的字符串资源
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface CDString {
	/**
	 * Resource ids are never 0, so 0 serves as the signal to look the resource up by the field's
	 * name instead.
	 */
	int value() default 0;
}
