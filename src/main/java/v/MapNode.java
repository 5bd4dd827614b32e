/*
 * Immutable key-value entry with mutable prev and next links for the owning chain. equals compares
 * key and value with equals, and hashCode XORs their hashes. setValue always throws, so an entry
 * never changes once created. A null key or value makes equals and hashCode throw.
 */
package v;

import java.util.Map;

/** Node in a linked list of map entries. */
public final class MapNode implements Map.Entry {
  public final Object value;
  public final Object key;
  public MapNode next, prev;

  public MapNode(Object k, Object v) {
    key = k;
    value = v;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof MapNode) {
      MapNode obj2 = (MapNode) obj;
      return this.key.equals(obj2.key) && this.value.equals(obj2.value);
    }
    return false;
  }

  @Override
  public Object getKey() {
    return this.key;
  }

  @Override
  public Object getValue() {
    return this.value;
  }

  @Override
  public int hashCode() {
    return this.key.hashCode() ^ this.value.hashCode();
  }

  @Override
  public final Object setValue(Object obj) {
    throw new UnsupportedOperationException("An entry modification is not supported");
  }

  @Override
  public String toString() {
    return key + "=" + value;
  }
}
