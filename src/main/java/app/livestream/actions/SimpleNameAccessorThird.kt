/*
 * Likewise returns the simple class name of whatever object is passed.
 */
package app.livestream.actions

object SimpleNameAccessorThird : (Any) -> String? {
    override fun invoke(p1: Any): String? {
        return p1.javaClass.simpleName
    }
}
