/*
 * Packs one of two suspend jobs into a single function object, picked by the kind code that each
 * public constructor fixes: 0 for database maintenance, 1 for starting a trailer. invoke casts the
 * stored first and second values back to the types that constructor took and calls runMaintenance
 * or runVideoSource. Only kind 0 uses the invoke argument, as its transaction scope. The enabled
 * flag feeds both paths: k0_2 for maintenance and startPlayback for video.
 */
package androidx.room

import com.google.android.material.datepicker.e_2
import selsano.view.common.components.feature.TrailerData
import selsano.view.features.player.presentation.VideoPlayerFragment
import kotlinx.coroutines.withContext
import app.series.SeriesInfoLambda
import trailer.TrailerFragment
import trailer.VideoPlayerSupport
import video.VideoDataHolder

class l0_2 private constructor(val first: Any, val second: Any, val enabled: Boolean, val kind: Int) : suspend (Any?) -> Unit {

    constructor(owner: RoomDatabase, enabled: Boolean, payload: Array<String>) : this(owner, payload, enabled, 0)

    constructor(fragment: TrailerFragment, data: VideoDataHolder, enabled: Boolean) : this(fragment, data, enabled, 1)

    // kind 0 runs on a database connection, kind 1 on the fragment's coroutine scope
    override suspend fun invoke(receiver: Any?) {
        @Suppress("UNCHECKED_CAST")
        if (kind == 0) {
            // Kind 0 also needs the receiver to be a Transactor. Any other receiver throws
            // ClassCastException here.
            runMaintenance(first as RoomDatabase, second as Array<String>, receiver as Transactor)
        } else {
            runVideoSource(first as TrailerFragment, second as VideoDataHolder)
        }
    }

    /**
     * The tracker is synced only when no transaction is open yet. k0_2 then runs inside an
     * IMMEDIATE transaction.
     */
    suspend fun runMaintenance(owner: RoomDatabase, payload: Array<String>, transactionScope: Transactor) {
        if (!transactionScope.inTransaction()) {
            owner.invalidationTracker.sync()
        }
        transactionScope.withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE, k0_2(enabled, payload, null))
        // Checkpoint and vacuum only outside of an enclosing transaction
        if (transactionScope.inTransaction()) {
            return
        }
        VideoPlayerSupport.execSQL(transactionScope, "PRAGMA wal_checkpoint(FULL)")
        VideoPlayerSupport.execSQL(transactionScope, "VACUUM")
        owner.invalidationTracker.refreshAsync()
    }

    suspend fun runVideoSource(fragment: TrailerFragment, data: VideoDataHolder) {
        fragment.showLoading()
        // The trailer data is built on the Default dispatcher. A null result ends the method after
        // showLoading, with trailerData left as it was.
        val trailerData: TrailerData? = withContext(kotlinx.coroutines.Dispatchers.Default, SeriesInfoLambda(data, null, 1))
        if (trailerData == null) {
            return
        }
        fragment.trailerData = trailerData
        // Playback needs the parent to be a VideoPlayerFragment; any other parent, or none, takes
        // the else branch.
        val fragmentRef = fragment.parentFragment as? VideoPlayerFragment
        if (fragmentRef != null) {
            val adParams = data.adParams
            var map: Map<String, String>? = null
            // Missing ad fields become empty strings, so the map always holds all four keys. With
            // no adParams at all, startPlayback gets a null map.
            if (adParams != null) {
                map = mapOf(
                    "keyValues" to (adParams.keyValues ?: ""),
                    "dynamicIU" to (adParams.dynamicIU ?: ""),
                    "otherParams" to (adParams.otherParams ?: ""),
                    "customParams" to (adParams.customParams ?: "")
                )
            }
            fragmentRef.startPlayback(trailerData, map, fragment.label, enabled, data.info?.details?.referenceId)
        } else {
            // trailerData was assigned above, so the message names the source of the data just
            // loaded.
            e_2.z(fragment.requireContext(), "Video source (${fragment.trailerData?.source}) can not be found!")
        }
    }
}
