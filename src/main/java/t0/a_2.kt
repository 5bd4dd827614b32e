package t0

import kotlinx.coroutines.flow.MutableStateFlow

/** A repository call chosen by the kind its implementer was built with. */
interface a_2 {
    suspend fun invoke(params: navigation.NavParams?, state: MutableStateFlow<Any?>, flag: Boolean): Any?
}
