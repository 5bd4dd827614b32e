/*
 * Returns the simple name of the argument's runtime class, as a function object.
 */
package app.livestream.actions

object SimpleNameAccessor : (Any) -> String? {
    override fun invoke(p1: Any): String? {
        return p1.javaClass.simpleName
    }
}
