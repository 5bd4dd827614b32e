package request

import kotlinx.coroutines.flow.MutableStateFlow
import navigation.NavParams

/** A request that loads what [params] ask for, reporting into [typeToken]; [refresh] skips cached data. */
interface DataRequest {
    suspend fun invoke(params: NavParams, typeToken: MutableStateFlow<Any?>, refresh: Boolean): Any?
}
