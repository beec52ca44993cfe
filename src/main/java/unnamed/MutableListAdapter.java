package unnamed;

import java.util.List;

/**
 * 自己扩展的List Adapter接口
 */
public interface MutableListAdapter<T> {
	/**
	 * 添加T到列表
	 * 
	 * @param entities
	 *            T集合
	 */
	void addAll(List<T> entities);

	/**
	 * 清空列表
	 */
	void clear();
}
