package navigation

/** Marker for the parameter objects a screen or a request takes. */
interface NavParams
