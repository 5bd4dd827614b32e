package impl

/** A coroutine step that hands its outcome on to its completion (the project's ContinuationRoot). */
typealias BaseResumable = coroutine.impl.ContinuationRoot
