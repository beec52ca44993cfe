/*
 * Runtime method annotation holding view ids in value, default {0}, and the ListenerType event the
 * method handles, default CLICK.
 */
package luki.x.inject.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;


@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewListener {

	public enum ListenerType {
		CLICK,
		
		LONG_CLICK,
		
		ITEM_CLICK,
		
		ITEM_LONG_CLICK,
		
		TOUCH, 
		
		CHECKED,  
		
		SELECTED,  
		
		NOSELECT,
	}

	int[] value() default { 0 };

	ListenerType type() default ListenerType.CLICK;
}
