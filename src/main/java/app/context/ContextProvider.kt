package app.context

import android.content.Context

/**
 * Gives the app context's strings to a view model's helper; [kind] is the role the factory built it for.
 */
class ContextProvider(@JvmField val context: Context, @JvmField val kind: Int) {
    fun resolve(id: Int): String = context.getString(id)
}
