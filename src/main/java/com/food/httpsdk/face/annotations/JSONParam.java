/*
 * Runtime-retained annotation for fields and parameters with three settings: a required flag,
 * dependent required parameter names, and ignored names, all defaulting to off or empty.
 */
package com.food.httpsdk.face.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.PARAMETER })
public @interface JSONParam {
	public boolean necessity() default false;// 是否是必填

	public String[] necessities() default {};// 传入的依赖必填参数

	public String[] except() default {}; // 传入的忽略参数

}
