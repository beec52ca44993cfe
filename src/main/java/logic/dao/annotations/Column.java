package logic.dao.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 该注解只加在成员变量上 <br>
 * columnName: 加这个说明这个变量的名字和数据库的表中的字段名不同<br>
 * primaryKey：标识该字段是否为主键<br>
 * notNull: 标识该字段内容不可为null,不加为可空 <br>
 * 没有加这个注解的字段都按默认处理，该字段不为主键，可空，与变量名一致<br>
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {

    public String columnName() default "";//字段名

    public boolean primaryKey() default false;//是否是主键

    public boolean notNull() default false;//是否不可为空
}
