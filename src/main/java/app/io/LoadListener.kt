package app.io

/** Marks a listener of media loads; it has no calls of its own. */
interface LoadListener
