/*
 * Walks a CircularDeque from head to tail by reading its fields directly, and removes the last
 * returned element through deleteAt so the rest of the walk keeps its positions.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

final class CircularDequeIterator<E> implements Iterator<E> {
    final CircularDeque deque;
    private int cursor;
    private final int expectedModCount;
    private boolean canRemove;

    CircularDequeIterator(CircularDeque deque) {
        this.deque = deque;
        cursor = deque.head;
        expectedModCount = deque.modCount;
        canRemove = false;
    }

    /**
     * In a full deque cursor equals tail at the start, so canRemove, still false before the first
     * next, tells the start from the end.
     */
    private boolean hasNextElement() {
        return cursor != deque.tail || deque.state == BufferState.Full && !canRemove;
    }

    @Override
    public final boolean hasNext() {
        // Reports no further elements, rather than throwing, once modCount has moved since this
        // iterator was created.
        return expectedModCount != deque.modCount ? false : hasNextElement();
    }

    @Override
    public final E next() {
        if (!hasNextElement()) {
            throw new NoSuchElementException();
        }
        Object element = deque.elements[cursor];
        // A null slot means the element there was cleared after this iterator was created.
        if (expectedModCount != deque.modCount || element == null) {
            throw new ConcurrentModificationException();
        }
        canRemove = true;
        cursor = deque.nextIndex(cursor);
        return (E) element;
    }

    @Override
    public final void remove() {
        if (!canRemove) {
            throw new IllegalStateException();
        }
        // The slot just before cursor holds the element the last next returned; deleting it from
        // the head side shifts only earlier slots, so cursor still points at the next element.
        int previous = deque.previousIndex(cursor);
        if (expectedModCount != deque.modCount || deque.elements[previous] == null) {
            throw new ConcurrentModificationException();
        }
        deque.deleteAt(previous, true);
        canRemove = false;
    }
}
