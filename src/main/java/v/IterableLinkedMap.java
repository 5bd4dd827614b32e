/*
 * Keeps entries as a doubly linked chain of MapNode objects in insertion order; put and remove
 * update head, tail and size together. Each iterator handed out is registered weakly. remove
 * notifies every registered iterator before unlinking a node, so iterators can re-anchor while its
 * links are still intact. equals, hashCode and toString all walk the chain through such iterators.
 */
package v;

import java.util.Iterator;
import java.util.WeakHashMap;

/** LinkedList, which pretends to be a map and supports modifications during iterations. It is NOT thread safe. */
public class IterableLinkedMap implements Iterable {

  public MapNode head;
  public MapNode tail;

  // Live iterators, held weakly, are notified when a node is removed.
  public final WeakHashMap<IteratorBase, Boolean> iterators = new WeakHashMap<>();
  public int size = 0;

  /**
   * Linear scan that calls each stored key's equals with the argument, returning null when no key
   * matches. A node holding a null key would throw here.
   */
  public MapNode find(Object key) {
    MapNode current = head;
    while (current != null) {
      if (current.key.equals(key)) {
        break;
      }
      current = current.next;
    }
    return current;
  }

  /**
   * An existing key keeps its old value, which is returned; a new key is appended at the tail and
   * null is returned. For put(a,1) then put(a,2), the second call returns 1 and the entry stays
   * a=1.
   */
  public Object put(Object key, Object v) {
    MapNode current = find(key);
    if (current != null) {
      return current.value;
    } else {
      MapNode node = new MapNode(key, v);
      size++;
      if (tail == null) {
        head = node;
        tail = head;
      } else {
        tail.next = node;
        node.prev = tail;
        tail = node;
      }
    }
    return null;
  }

  public Object remove(Object key) {
    MapNode toRemove = find(key);
    if (toRemove == null) {
      return null;
    } else {

      size--;
      // Notification must come before unlinking, because iterators read the removed node's prev
      // link to re-anchor.
      if (!iterators.isEmpty()) {
        for (IteratorBase iter : iterators.keySet()) {
          iter.onNodeRemoved(toRemove);
        }
      }

      if (toRemove.prev != null) {
        toRemove.prev.next = toRemove.next;
      } else {
        head = toRemove.next;
      }

      if (toRemove.next != null) {
        toRemove.next.prev = toRemove.prev;
      } else {
        tail = toRemove.prev;
      }

      toRemove.next = null;
      toRemove.prev = null;
      Object v = toRemove.value;
      return v;
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof IterableLinkedMap)) {
      return false;
    }
    IterableLinkedMap map = (IterableLinkedMap) obj;
    // Sizes must match first. Entries are then compared pairwise in iteration order, so the same
    // entries in a different order are unequal.
    if (this.size != map.size) {
      return false;
    }
    Iterator thisIterator = this.iterator();
    Iterator otherIterator = map.iterator();
    MapIterator thisEntries = (MapIterator)thisIterator;
    while (thisEntries.hasNext()) {
      MapIterator otherEntries = (MapIterator)otherIterator;
        if (otherEntries.hasNext()) {
        var entry = thisIterator.next();
        var otherEntry = otherIterator.next();
        if (entry == null && otherEntry != null || entry != null && !entry.equals(otherEntry)) {
          return false;
        }
      } else {
        break;
      }
    }

    if (!thisEntries.hasNext()) {
      MapIterator remaining = (MapIterator)otherIterator;
      return !remaining.hasNext();
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    Iterator iterator = this.iterator();
    int hashCode = 0;
    Iterator<MapNode> itr = iterator;
    // Summing node hashes makes the result independent of order.
    while(itr.hasNext()) {
      MapNode next = itr.next();
      hashCode += next.hashCode();
    }
    return hashCode;
  }

  @Override
  public Iterator iterator() {
    MapIterator iterator = new MapIterator(head, tail, 0);
    iterators.put(iterator, Boolean.FALSE);
    return iterator;
  }

  public String toString() {
    StringBuilder mapBuilder = new StringBuilder();
    mapBuilder.append("[");
    Iterator<MapNode> iterator = iterator();
    // Produces text such as [a=1, b=2], with no separator after the last entry.
    while (iterator.hasNext()) {
      mapBuilder.append(iterator.next().toString());
      if (iterator.hasNext()) {
        mapBuilder.append(", ");
      }
    }
    mapBuilder.append("]");
    return mapBuilder.toString();
  }

}
