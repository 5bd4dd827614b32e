/*
 * Both ends are inclusive: the walk stops after returning expectedEnd. Removals reported through
 * onNodeRemoved keep it on live nodes.
 */
package v;

/** Walks the nodes from start to expectedEnd: mode 0 follows next links, any other mode prev links. */
public final class MapIterator extends IteratorBase {
  public MapNode expectedEnd;
  public MapNode next;
  public final int mode;

  public MapIterator(MapNode start, MapNode expectedEnd, int mode) {
    this.expectedEnd = expectedEnd;
    this.next = start;
    this.mode = mode;
  }

  @Override
  public boolean hasNext() {
    return next != null;
  }

  @Override
  public Object next() {
    MapNode result = next;
    next = nextNode();
    return result;
  }

  @Override
  public void onNodeRemoved(MapNode node) {
    // Removing the one node still to come ends the walk.
    if (expectedEnd == node && node == next) {
      next = null;
      expectedEnd = null;
    }
    // A removed end moves one step back toward the start; e.g. end C of A-B-C becomes B.
    if (expectedEnd == node) {
      expectedEnd = mode == 0 ? expectedEnd.prev : expectedEnd.next;
    }
    if (next == node) {
      next = nextNode();
    }
  }

  private MapNode nextNode() {
    if (next == expectedEnd || expectedEnd == null) {
      return null;
    }
    return mode == 0 ? next.next : next.prev;
  }
}
