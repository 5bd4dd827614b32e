package keyframes

/** An animation whose keyframes do not change over time. */
class StaticAnimation(keyframes: List<*>, @JvmField val kind: Int) : KeyframeAnimation(keyframes)
