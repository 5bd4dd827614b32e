package core

/** Turns a response body into the value a call returns. */
interface BodyConverter {
    fun convert(value: Any?): Any?
}
