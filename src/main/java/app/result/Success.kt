package app.result

/** The success of a backend call as the repositories return it (result.Success, data is its body). */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias Success<T> = result.Success
