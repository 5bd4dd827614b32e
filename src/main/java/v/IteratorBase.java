package v;

import java.util.Iterator;

/** An iterator the map tells about removed nodes, so iterating survives modification. */
public abstract class IteratorBase implements Iterator {
  public abstract void onNodeRemoved(MapNode node);
}
