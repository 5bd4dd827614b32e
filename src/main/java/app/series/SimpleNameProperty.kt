/*
 * Returns the simple runtime class name of any non-null value.
 */
package app.series

object SimpleNameProperty {
    operator fun invoke(value: Any): String {
        return value.javaClass.simpleName
    }
}
