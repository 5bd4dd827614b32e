package app.model2

/**
 * State of a page's "all contents" call (category, recommended and master pages): idle until the
 * page asks, then loading.
 */
sealed class ApiState {
    object Idle : ApiState()

    object Loading : ApiState()

    companion object {
        @JvmField
        val DEFAULT: ApiState = Idle
    }
}
