/*
 * Double-ended queue of non-null elements kept in a ring array, with head at the first element and
 * tail one slot past the last, wrapping through nextIndex and previousIndex. Because head equals
 * tail both when empty and when full, the state field tells the two apart, and each single add or
 * removal recomputes it through updateState. Adds grow the array only once it is full, unrolling
 * the ring so head starts at 0. The two iterator classes read these fields directly, watch
 * modCount and remove through deleteAt. Serialization writes a count, then the elements from head
 * to tail.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CircularDeque<E> extends AbstractCollection<E> implements CustomDeque<E>, Serializable, Cloneable {
    private static final long serialVersionUID = 2340985798034038923L;
    /**
     * Default and minimum array length; calculateCapacity never returns less than this.
     */
    private static final int INITIAL_CAPACITY = 1 << 4;

    /**
     * Ring storage. Slots outside head..tail hold null, and elements are never null because every
     * add calls checkNotNull, so iterators treat a null slot as one cleared under them.
     */
    transient E[] elements;
    /**
     * Index of the slot the next addLast fills, one past the last element.
     */
    transient int tail;
    /**
     * Index of the first element whenever the deque is not empty.
     */
    transient int head;
    transient BufferState state;
    /**
     * Counts adds and end removals so iterators can notice changes; deleteAt leaves it alone, so
     * an iterator's own remove keeps that iterator usable, and clear resets it to 0.
     */
    transient int modCount;

    public CircularDeque() {
        this(INITIAL_CAPACITY);
    }

    private CircularDeque(int capacity) {
        elements = (E[]) new Object[calculateCapacity(INITIAL_CAPACITY)];
        tail = 0;
        head = 0;
        state = BufferState.Empty;
        modCount = 0;
    }

    /**
     * Adds the elements in the collection's iteration order; a null element throws
     * NullPointerException from addLast2. The array is sized so growth only starts once it fills.
     */
    private CircularDeque(Collection<? extends E> collection) {
        elements = (E[]) new Object[calculateCapacity(collection.size())];
        tail = 0;
        head = 0;
        state = BufferState.Empty;
        modCount = 0;
        for (E o : collection) {
            addLast2(o);
        }
    }

    /**
     * Rounds up to a power of two with 16 as the floor: 16 gives highestOneBit(15)=8, shifted to
     * 16; 17 gives highestOneBit(16)=16, shifted to 32. For requests above 2^30 the shift
     * overflows to a negative value and the request is returned unchanged.
     */
    private static int calculateCapacity(int capacity) {
        int newCapacity = Integer.highestOneBit(Math.max(capacity, INITIAL_CAPACITY) - 1) << 1;
        return newCapacity > 0 ? newCapacity : capacity;
    }

    /**
     * Closes the gap at index from one side. With fromHead, elements from head up to index each
     * move one slot toward the tail and head advances, so slots after index keep their positions;
     * otherwise elements after index move toward head and tail retreats. Example: head 2, index 4,
     * fromHead: slot 4 takes slot 3, slot 3 takes slot 2, slot 2 is nulled, head becomes 3.
     */
    void deleteAt(int index, boolean fromHead) {
        int previous, next;
        if (fromHead) {
            while (index != head) {
                previous = previousIndex(index);
                elements[index] = elements[previous];
                index = previous;
            }
            head = nextIndex(head);
        } else {
            while ((next = nextIndex(index)) != tail) {
                elements[index] = elements[next];
                index = next;
            }
            tail = previousIndex(tail);
        }
        elements[index] = null;
        updateState(false);
    }

    /**
     * Called after each change with full true for adds and false for removals: when head meets
     * tail, an add can only have filled the array and a removal can only have emptied it.
     */
    private void updateState(boolean full) {
        if (head == tail) {
            state = full ? BufferState.Full : BufferState.Empty;
        } else {
            state = BufferState.Normal;
        }
    }

    /**
     * Copies in order into array, or into a new array of the same component type when array is too
     * short. Contiguous data (head < tail) takes one copy; wrapped or full data takes two, e.g.
     * length 16, head 12, tail 3: slots 12–15 go to positions 0–3, then slots 0–2 to 4–6. If the
     * target has room left, the slot after the last element is set to null.
     */
    private <T> T[] copyTo(T[] array) {
        int size = size();
        Object[] result = size > array.length ? (Object[]) Array.newInstance(array.getClass().getComponentType(), size) : array;
        if (head < tail) {
            System.arraycopy(elements, head, result, 0, size);
        } else if (size != 0) {
            int length = elements.length;
            System.arraycopy(elements, head, result, 0, length - head);
            System.arraycopy(elements, 0, result, length - head, tail);
        }
        if (size < result.length) {
            result[size] = null;
        }
        return (T[]) result;
    }

    /**
     * Steps back one slot, wrapping from 0 to the last array index.
     */
    int previousIndex(int index) {
        return index - 1 < 0 ? elements.length - 1 : index - 1;
    }

    /**
     * Steps forward one slot, wrapping from the last array index to 0.
     */
    int nextIndex(int index) {
        return index + 1 >= elements.length ? 0 : index + 1;
    }

    private static void checkNotNull(Object o) {
        if (o == null) {
            throw new NullPointerException();
        }
    }

    /**
     * Grows first if already full, writes at tail, then advances tail; if tail then meets head,
     * updateState marks the array full.
     */
    private boolean addLast2(E o) {
        checkNotNull(o);
        ensureCapacity();
        elements[tail] = o;
        tail = nextIndex(tail);
        updateState(true);
        modCount++;
        return true;
    }

    /**
     * Finds the first element from head whose equals accepts the argument and removes it through
     * the iterator, which closes the gap from the head side. A null argument matches nothing.
     */
    private boolean removeFirstOccurrence(Object element) {
        if (element != null) {
            Iterator<E> iterator = iterator();
            boolean match;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
                match = iterator.next().equals(element);
            } while (!match);
            iterator.remove();
            return true;
        }
        return false;
    }

    private void checkNotEmpty() {
        if (state == BufferState.Empty) {
            throw new NoSuchElementException();
        }
    }

    /**
     * The ring is unrolled into an array twice as long, or Integer.MAX_VALUE long if doubling
     * overflows: with length 16 and head 5, slots 5–15 go to 0–10 and slots 0–4 to 11–15, giving
     * head 0 and tail 16. Copying head elements from slot 0 is right because a full ring has tail
     * equal to head.
     */
    private void ensureCapacity() {
        int maxCapacity = Integer.MAX_VALUE;
        if (state == BufferState.Full) {
            if (Integer.MAX_VALUE == elements.length) {
                throw new IllegalStateException();
            }
            int length = elements.length;
            int newCapacity = length << 1;
            Object[] newElements = (Object[]) new Object[newCapacity >= 0 ? newCapacity : maxCapacity];
            System.arraycopy(elements, head, newElements, 0, length - head);
            System.arraycopy(elements, 0, newElements, length - head, head);
            head = 0;
            tail = length;
            state = BufferState.Normal;
            elements = (E[]) newElements;
        }
    }

    /**
     * Takes the element at head, clears its slot and advances head; callers check for emptiness
     * first.
     */
    private E removeFirstElement() {
        E result = elements[head];
        elements[head] = null;
        head = nextIndex(head);
        updateState(false);
        modCount++;
        return result;
    }

    /**
     * Steps tail back onto the last element, clears that slot and returns its value; callers check
     * for emptiness first.
     */
    private E removeLastElement() {
        int last = previousIndex(tail);
        E result = elements[last];
        elements[last] = null;
        tail = last;
        updateState(false);
        modCount++;
        return result;
    }

    /**
     * Object.clone copies the index, state and counter fields; the array is cloned too, so copy
     * and original have separate storage while sharing the element objects. Since the class
     * implements Cloneable, the catch branch is not reached.
     */
    private CircularDeque<E> cloneDeque() {
        CircularDeque clone;
        try {
            clone = (CircularDeque) super.clone();
            clone.elements = (Object[]) elements.clone();
        } catch (CloneNotSupportedException e) {
            clone = null;
        }
        return clone;
    }

    /**
     * Rebuilds the ring from the count and elements written by writeObject, sized by
     * calculateCapacity and filled through addLast2, so a null element in the stream throws
     * NullPointerException.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        int readInt = stream.readInt();
        elements = (E[]) new Object[calculateCapacity(readInt)];
        tail = 0;
        head = 0;
        state = BufferState.Empty;
        modCount = 0;
        for (int i = 0; i < readInt; i++) {
            addLast2((E) stream.readObject());
        }
    }

    /**
     * Writes the element count, then each element from head to tail.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        stream.writeInt(size());
        Iterator iterator = new CircularDequeIterator<>(this);
        while (iterator.hasNext()) {
            stream.writeObject(iterator.next());
        }
    }

    @Override
    public final E removeFirst() {
        checkNotEmpty();
        return removeFirstElement();
    }

    @Override
    public final void push(E e) {
        addFirst(e);
    }

    @Override
    public final boolean add(E e) {
        return addLast2(e);
    }

    @Override
    public final E pop() {
        return removeFirst();
    }

    @Override
    public final void addLast(E e) {
        addLast2(e);
    }

    @Override
    public final E removeLast() {
        checkNotEmpty();
        return removeLastElement();
    }

    /**
     * Steps head back before writing, so the new element sits just before the old first one; if
     * head then meets tail, the array is full.
     */
    @Override
    public final boolean addFirst(E e) {
        checkNotNull(e);
        ensureCapacity();
        head = previousIndex(head);
        elements[head] = e;
        updateState(true);
        modCount++;
        return true;
    }

    /**
     * The do-while clears at least one slot, which a full ring needs: there head equals tail, so a
     * plain while loop would clear nothing.
     */
    @Override
    public final void clear() {
        if (state != BufferState.Empty) {
            int index = head;
            do {
                elements[index] = null;
                index = nextIndex(index);
            } while (index != tail);
            state = BufferState.Empty;
        }
        tail = 0;
        head = 0;
        modCount = 0;
    }

    @Override
    public final Object clone() {
        return cloneDeque();
    }

    /**
     * Calls o.equals on each element from head; null is never contained since nulls are never
     * stored.
     */
    @Override
    public final boolean contains(Object o) {
        if (o != null) {
            Iterator iterator = new CircularDequeIterator<>(this);
            boolean match;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
                match = o.equals(iterator.next());
            } while (!match);
            return true;
        }
        return false;
    }

    @Override
    public final E pollFirst() {
        return state == BufferState.Empty ? null : removeFirstElement();
    }

    @Override
    public final boolean offerLast(E e) {
        return addLast2(e);
    }

    @Override
    public final E pollLast() {
        return state == BufferState.Empty ? null : removeLastElement();
    }

    @Override
    public final void offerFirst(E e) {
        addFirst(e);
    }

    @Override
    public final E element() {
        checkNotEmpty();
        return elements[head];
    }

    @Override
    public final E getFirst() {
        checkNotEmpty();
        return elements[head];
    }

    @Override
    public final boolean removeOccurrence(Object element) {
        return removeFirstOccurrence(element);
    }

    @Override
    public final E getLast() {
        checkNotEmpty();
        // The last element sits in the slot just before tail.
        return elements[previousIndex(tail)];
    }

    /**
     * Searches from tail toward head and removes the first match through DescendingIterator, which
     * closes the gap from the tail side. A null argument matches nothing.
     */
    @Override
    public final boolean removeLastOccurrence(Object element) {
        if (element != null) {
            Iterator iterator = new DescendingIterator<>(this);
            boolean match;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
                match = iterator.next().equals(element);
            } while (!match);
            iterator.remove();
            return true;
        }
        return false;
    }

    @Override
    public final E peekFirst() {
        return state == BufferState.Empty ? null : elements[head];
    }

    @Override
    public final E peekLast() {
        return state == BufferState.Empty ? null : elements[previousIndex(tail)];
    }

    @Override
    public final boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public final Iterator<E> iterator() {
        return new CircularDequeIterator<>(this);
    }

    @Override
    public final Iterator<E> descendingIterator() {
        return new DescendingIterator<>(this);
    }

    @Override
    public final boolean offer(E e) {
        return addLast2(e);
    }

    @Override
    public final E peek() {
        return state == BufferState.Empty ? null : elements[head];
    }

    @Override
    public final E poll() {
        return state == BufferState.Empty ? null : removeFirstElement();
    }

    @Override
    public final E remove() {
        return removeFirst();
    }

    @Override
    public final boolean remove(Object o) {
        return removeFirstOccurrence(o);
    }

    /**
     * Full means every slot is used; otherwise the count is tail - head, or tail + length - head
     * when the ring wraps, e.g. length 16, head 12, tail 3 gives 7.
     */
    @Override
    public final int size() {
        return state == BufferState.Full ? elements.length : head <= tail ? tail - head : tail + elements.length - head;
    }

    @Override
    public final Object[] toArray() {
        return copyTo(new Object[size()]);
    }

    @Override
    public final <T> T[] toArray(T[] array) {
        return copyTo(array);
    }
}
