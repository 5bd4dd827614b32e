package com.obsalio

import kotlinx.coroutines.flow.StateFlow

/** Whether the device has an internet-capable network (null until the first report). */
@Suppress("UNCHECKED_CAST")
internal fun android.content.Context.observeNetworkAvailability(): StateFlow<Boolean?> =
    NMNetworkObserver(this).registerNetworkCallback() as StateFlow<Boolean?>
