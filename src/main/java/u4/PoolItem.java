package u4;

/** An empty object an ObjectFactory makes for a pool; the pool's users fill it. */
public final class PoolItem {
}
