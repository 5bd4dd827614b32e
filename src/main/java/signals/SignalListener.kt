package signals

/** Receives one value per signal. */
interface SignalListener {
    fun o(value: Any?)
}
