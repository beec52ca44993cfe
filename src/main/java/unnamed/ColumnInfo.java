package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 列注解
 *
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(value = ElementType.FIELD)
public @interface ColumnInfo {
	/**
	 * 获取列名
	 * @return 指定的列名
	 */
	String name() default "";



    /**
     * 该列是否是主键
     *
     * @return
     */
    boolean primaryKey() default false;

    /**
     * 该列是否非空
     *
     * @return
     */
    boolean notNull() default false;
}
