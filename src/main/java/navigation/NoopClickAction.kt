package navigation

/**
 * The default click callback the views and callback holders start with: it does nothing. [kind]
 * only tells the default slots apart.
 */
class NoopClickAction(val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) = Unit
}
