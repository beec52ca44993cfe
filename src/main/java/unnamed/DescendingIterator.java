/*
 * Walks a CircularDeque from its last element back to head and removes the last returned element
 * through deleteAt from the tail side.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class DescendingIterator<E> implements Iterator<E> {
    final CircularDeque deque;
    private final int expectedModCount;
    private int cursor;
    private boolean canRemove;

    DescendingIterator(CircularDeque deque) {
        this.deque = deque;
        expectedModCount = deque.modCount;
        // Starts at the last element, in the slot before tail.
        cursor = deque.previousIndex(deque.tail);
        canRemove = false;
    }

    private boolean hasNextElement() {
        // Ends once cursor has stepped back past head; in a full deque that position is also the
        // start, so canRemove separates the two.
        return deque.nextIndex(cursor) != deque.head || deque.state == BufferState.Full && !canRemove;
    }

    @Override
    public final boolean hasNext() {
        return expectedModCount != deque.modCount ? false : hasNextElement();
    }

    @Override
    public final E next() {
        if (!hasNextElement()) {
            throw new NoSuchElementException();
        }
        Object element = deque.elements[cursor];
        canRemove = true;
        cursor = deque.previousIndex(cursor);
        return (E) element;
    }

    @Override
    public final void remove() {
        if (!canRemove) {
            throw new IllegalStateException();
        }
        // The slot after cursor is the one just returned; closing the gap from the tail side moves
        // only already visited elements, so cursor is unaffected.
        deque.deleteAt(deque.nextIndex(cursor), false);
        canRemove = false;
    }
}
