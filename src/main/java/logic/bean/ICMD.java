package logic.bean;

import android.content.Context;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * CMD获取定义
 *
 * @param <T>
 */
public interface ICMD<T> extends Serializable {
	public String getCMD();

	/**
	 * 用于单个对象的的序列化
	 */
	public Type getType();

	/**
	 * 用于列表的的序列化
	 */
	public Type getListType();

	/**
	 * 数据保存的函数
	 * @param object
	 * @param context
	 */
	public void onDataSave(T object, Context context);
	
	/**
	 * 列表数据保存的函数
	 * @param object
	 * @param context
	 */
	public void onDataListSave(List<T> object, Context context);

}
