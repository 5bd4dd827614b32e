/*
 * Keeps a cursor that sits between elements. next reads at the cursor and then moves it right;
 * previous moves it left and then reads, so next followed by previous returns the same element
 * twice. The list size is read on every call, not kept.
 */
package collections;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/** The read-only list iterator of Kotlin's AbstractList: walks list from index, both ways. */
public final class ListIteratorImpl implements ListIterator {
    public final List list;
    public int index;

    public ListIteratorImpl(List list, int index) {
        // A start equal to the size is allowed and puts the cursor after the last element; with
        // size 3, starts 0 to 3 pass and 4 throws.
        if (index < 0 || index > list.size()) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + list.size());
        }
        this.list = list;
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return this.list.get(this.index++);
    }

    @Override
    public boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Example: with index 2 this returns element 1 and leaves index at 1.
        return this.list.get(--this.index);
    }

    @Override
    public int nextIndex() {
        return this.index;
    }

    @Override
    public int previousIndex() {
        return this.index - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
