/*
 * Gives each item an int id taken from hashCode at construction; setIndex changes it only while it
 * is still 0, and isChecked reports the enabled flag, which starts true.
 */
package unnamed;

/**
 * 含有id抽象实现
 * 
 * @see ItemCallback
 */
public abstract class AbstractIdentity implements ItemCallback {

	protected boolean enabled = true;

	/** id，默认取hashCode */
	public int id;

	public AbstractIdentity() {
		int _code = hashCode();

		if (id == 0) {
			id = _code;
		}
	}

	/**
	 * 获索引
	 */
	@Override
	public final int getIndex() {
		return (id);
	}

	/**
	 * 设置索引
	 * 
	 * @param id
	 *            索引
	 */
	@Override
	public final void setIndex(int id) {
		if (this.id == 0) {
			this.id = id;
		}
	}

	/**
	 * 是否选择
	 */
	@Override
	public final boolean isChecked() {
		return (enabled);
	}

}
