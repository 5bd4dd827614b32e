package values

/** One keyframe: a value and the interpolator that leads away from it; none means the value holds. */
open class Keyframe(@JvmField val value: Any?, @JvmField val interpolator: Any? = null) {
    fun isStatic(): Boolean = interpolator == null
}
