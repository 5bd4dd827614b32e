package eb

import com.google.firebase.components.Qualified

/** The graph's lookup key: a provided type, and whether it is provided as a set. */
data class i_2(val type: Qualified<*>, val isSet: Boolean)
