/*
 * Queue with operations at both ends: add, offer, remove, poll, get and peek at either end,
 * stack-style push and pop, removal of the first or last equal element, and reverse iteration.
 */
package unnamed;

import java.util.Iterator;
import java.util.Queue;

public interface CustomDeque<E> extends Queue<E> {
    E removeFirst();

    void push(E e);

    E pop();

    void addLast(E e);

    E removeLast();

    boolean addFirst(E e);

    E pollFirst();

    boolean offerLast(E e);

    E pollLast();

    void offerFirst(E e);

    E getFirst();

    boolean removeOccurrence(Object obj);

    E getLast();

    boolean removeLastOccurrence(Object obj);

    E peekFirst();

    E peekLast();

    Iterator<E> descendingIterator();
}
