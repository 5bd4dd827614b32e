/*
 * Static holders for a PlayerHolder: a mutable slot, plus a default built once when the class
 * loads.
 */
package coroutine.impl;

import player.PlayerHolder;

public abstract class HolderDefaults  {
    public static PlayerHolder holder;
    public static final PlayerHolder defaultHolder = new PlayerHolder(null, null, null, 27);
}
