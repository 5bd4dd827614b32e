/*
 * Resumes a suspended DataLayerHelper.fetchEndpointData call. Each resumption stores the delivered
 * result and calls fetchEndpointData again, with owner and with this object as the continuation,
 * so the function can read label and the saved fields to continue where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.galvanix.stream

import analytics.datalayer.DataLayerHelper
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Keeps the suspended locals of [DataLayerHelper.fetchEndpointData] between resumptions.
 */
class ContinuationWrapper(
    @JvmField val owner: ActionStateRunning,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    @JvmField var handler: ((Any?) -> Any?)? = null
    @JvmField var flow: MutableStateFlow<*>? = null
    @JvmField var state: kotlin.jvm.internal.x_2? = null
    @JvmField var started = false
    @JvmField var result: Any? = null
    @JvmField var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the continuation as resumed before re-entering the suspend function.
        label = label or Int.MIN_VALUE
        return DataLayerHelper.fetchEndpointData(owner, null, false, null, this)
    }
}
