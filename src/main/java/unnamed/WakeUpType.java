package unnamed;

/**
 * 唤起类型
 */
public enum WakeUpType {
	
	/**
	 * 唤醒
	 */
	WAKE_UP,
	
	/**
	 * 不唤醒
	 */
	NOWAKE_UP;
}
