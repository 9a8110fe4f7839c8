/*
 * Exposes an array as a read-only List, because AbstractList's add, set and remove throw. The
 * array is kept, not copied, so later writes to it show through the list.
 */
package ads;

import java.util.AbstractList;

/** A fixed list over an array. */
public final class ArrayImmutableList<E> extends AbstractList<E>
{
    public final int length;
    private final E[] items;

    public ArrayImmutableList(final E... items) {
        this.items = items;
        this.length = items.length;
    }

    @Override
    public final E get(final int index) {
        return this.items[index];
    }

    @Override
    public final int size() {
        return this.length;
    }
}
