/*
 * Same behaviour: yields the simple name of the argument's runtime class.
 */
package app.livestream.actions

object SimpleNameAccessorSecond : (Any) -> String? {
    override fun invoke(p1: Any): String? {
        return p1.javaClass.simpleName
    }
}
