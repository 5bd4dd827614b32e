package v;

import java.util.HashMap;

/**
 * A {@link IterableLinkedMap} that also keeps a hash index of its nodes,
 * so lookups by key take O(1) instead of a linear scan of the list.
 */
public final class IndexedSafeMap extends IterableLinkedMap {

  /**
   * Must hold exactly the keys in the list, so put and remove update both.
   */
  public final HashMap<Object, MapNode> index = new HashMap<>();

  @Override
  public MapNode find(Object key) {
    return index.get(key);
  }

  @Override
  public Object put(Object key, Object v) {
    // An existing key keeps its value. The new value is ignored and the old one returned.
    MapNode current = find(key);
    if (current != null) {
      return current.value;
    }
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
    index.put(key, node);
    return null;
  }

  @Override
  public Object remove(Object key) {
    Object removed = super.remove(key);
    // The super call finds the node through this index, so the key can only be dropped afterwards.
    index.remove(key);
    return removed;
  }
}
