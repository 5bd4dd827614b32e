package app.codeless

/** Boolean checks that take a missing value as false. */
object BooleanUtils {
    @JvmStatic
    fun isTrue(value: Boolean?): Boolean = value == true
}
