package unnamed;

/**
 * Reordering these constants changes their ordinal() values, which ordinal-based code relies on.
 */
public enum ProgressStyle {
	/**
	 * 加载出错
	 */
	error,
	/**
	 * 取消
	 */
	cancel,
	/**
	 * 百分比饼状图
	 */
	percent,
	/**
	 * 一般显示
	 */
	horizontal,
	/**
	 * 长的滚动
	 */
	vertical,
	/**
	 * 圆角旋转
	 */
	cycle,
	/**
	 * 完成
	 */
	complete
}
