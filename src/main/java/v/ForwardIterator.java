/*
 * Walks an IterableLinkedMap's nodes from head along next links, returning null instead of
 * throwing once past the end. If the map removes the node this iterator last returned,
 * onNodeRemoved steps back to that node's predecessor. When there is no predecessor it returns to
 * the start state. Either way, the following next() yields the removed node's successor.
 */
package v;

import java.util.Iterator;

/** Iterates from oldest to newest */
public final class ForwardIterator extends IteratorBase implements Iterator{

  @Override
  public final void onNodeRemoved(MapNode node) {
    if (node == this.current) {
      this.current = current.prev;
      atStart = this.current == null;
    }
  }

  public final IterableLinkedMap map;
  public boolean atStart;
  public MapNode current;

  public ForwardIterator(IterableLinkedMap map) {
    this.map = map;
    atStart = true;
  }

  @Override
  public final boolean hasNext() {
    if (atStart) {
      return map.head != null;
    } else {
      return current != null && current.next != null;
    }
  }

  @Override
  public final Object next() {
    MapNode node;

    if (atStart) {
      atStart = false;
      node = map.head;
    } else {
      node = current != null ? current.next : null;
    }

    current = node;
    return current;
  }
}
