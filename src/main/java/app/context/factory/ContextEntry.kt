package app.context.factory

import android.content.Context

/** What ContextMapper kind 0 makes of its context; no caller reads more than what it was made from. */
class ContextEntry(val context: Context, val kind: Int)
