package request

import flow.StateFlow2
import navigation.NavParams

/** A request that loads what [params] ask for, reporting into [typeToken]; [refresh] skips cached data. */
interface DataRequest {
    suspend fun invoke(params: NavParams, typeToken: StateFlow2, refresh: Boolean): Any?
}
