package request

import app.config.ConfigHolder

/** The request time the login forms send (ms, as text), as ConfigHolder gives it. */
object RequestValueProvider {
    fun get(): String = ConfigHolder().get()
}
