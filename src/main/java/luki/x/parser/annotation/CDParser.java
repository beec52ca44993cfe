package luki.x.parser.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标在类上：XParser.inject调用这三个无参方法，取得容器view、数据源和回调，再进行数据绑定
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface CDParser {
	/** 返回容器View的方法名 */
	String view();

	/** 返回数据源的方法名 */
	String dataSource();

	/** 返回ParserCallBack的方法名，可省略 */
	String listener() default "";
}
