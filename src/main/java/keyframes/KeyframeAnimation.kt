package keyframes

/** Plays a list of keyframes. */
abstract class KeyframeAnimation(@JvmField val keyframes: List<*>)
