package com.food.httpsdk.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 注释说明器,通过该类可以读出错误码的说明内容
 */
@Retention(value = RetentionPolicy.RUNTIME)
public @interface ReadText {
    /**
     * 错误代码的说明内容
     */
    String text() default "";
}
