package keyframes

/** An animation that moves through its keyframes in order. */
class ListAnimation(keyframes: List<*>) : KeyframeAnimation(keyframes)
