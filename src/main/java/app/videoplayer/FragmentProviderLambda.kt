/*
 * Returns the held video detail fragment for every index.
 */
package app.videoplayer

class FragmentProviderLambda(private val fragment: VideoContentDetailFragment, private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> fragment
        else -> fragment
    }
}
