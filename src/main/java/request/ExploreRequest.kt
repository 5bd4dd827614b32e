package request

import navigation.NavParams

/** What the GalvaNix explore page asks for: the signed-in user's id, null when nobody is signed in. */
data class ExploreRequest(val userId: String?) : NavParams
