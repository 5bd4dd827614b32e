package support

import android.content.Context

/** What app.context.factory.ContextMapper kinds 1 and 2 make of its context; no caller reads more than what it was made from. */
class ContextSource(val context: Context, val kind: Int)
