/*
 * Builds an object from the stored context by kind: 0 gives a ContextEntry, 1 a ContextSource with
 * 0, any other kind a ContextSource with 1; the invoked input is ignored.
 */
package app.context.factory

import android.content.Context
import support.ContextSource

class ContextMapper(
    val context: Context,
    val kind: Int
) : Function1<Context, Any> {

    override fun invoke(input: Context): Any {
        return when (kind) {
            0 -> ContextEntry(context, 0)
            1 -> ContextSource(context, 0)
            else -> ContextSource(context, 1)
        }
    }
}
