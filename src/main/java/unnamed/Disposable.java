package unnamed;

/**
 * Objects that can be discarded; isDisposable reports whether that has happened.
 */
public interface Disposable {

	/**
	 * 废弃
	 */
	void dispose();

	/**
	 * 判断是否被废弃
	 * @return true:废弃，false:未废弃
	 */
	boolean isDisposable();

}
