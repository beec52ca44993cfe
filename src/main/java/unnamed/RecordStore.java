/*
 * Declares a store of AbstractScheduledTask items with add, remove, clear, an open check, and
 * id-based replace and insert.
 */
package unnamed;

public abstract interface RecordStore<T extends AbstractScheduledTask> {

	public abstract void add(T item);

	public abstract void clear();

	public abstract boolean isOpen();

	public abstract void remove(T item);

	public abstract boolean replace(long id, T item);

	public abstract long insert(long id, T item);
}
