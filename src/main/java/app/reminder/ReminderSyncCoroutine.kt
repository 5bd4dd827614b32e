/*
 * Wraps Room work in a transaction and pushes reminder subscription changes to a remote endpoint,
 * then mirrors them in local storage. syncRoom either hands the block a bare connection or runs it
 * in an IMMEDIATE transaction bracketed by an invalidation tracker sync and refresh. sendMetadata
 * builds an ADD or DELETE request from the reminder and sends it through the manager's data layer
 * helper. On success it updates the persisted set of seen metadata strings, then reports the
 * outcome through the callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reminder

import android.util.Log
import app.database.TransactionBlock as x_2
import androidx.room.RoomDatabase
import androidx.room.Transactor
import androidx.room.y_2
import app.database.DShortsContinueData
import app.metadata.MetadataAction
import app.metadata.UserMetadataRequest
import app.notification.ReminderItem
import app.reminder2.ReminderManager
import result.Failure
import app.result.Success
import com.google.android.gms.internal.measurement.o8_2
import com.obsalio.Obsalio
import kotlinx.coroutines.CoroutineScope

class ReminderSyncCoroutine {

    // Runs the block in an immediate transaction, syncing the invalidation tracker before and refreshing it after.
    suspend fun syncRoom(
        db: RoomDatabase,
        transactor: Transactor,
        inTransaction: Boolean,
        block: y_2
    ): Any? {
        // With inTransaction false there is no transaction and no tracker work; the cast throws
        // ClassCastException if the transactor is not a DShortsContinueData.
        if (!inTransaction) {
            return block.invoke((transactor as DShortsContinueData).connection())
        }
        val type = Transactor.SQLiteTransactionType.IMMEDIATE
        // Tracker syncing before and after the block is skipped whenever transactor.inTransaction() returns
        // true.
        if (!transactor.inTransaction()) {
            db.invalidationTracker.sync()
        }
        val result = transactor.withTransaction(type, x_2(null, block))
        // Checked again after the block, so a call nested in an outer transaction leaves the
        // refresh to that outer transaction.
        if (!transactor.inTransaction()) {
            db.invalidationTracker.refreshAsync()
        }
        return result
    }

    suspend fun sendMetadata(
        manager: ReminderManager,
        reminder: ReminderItem,
        notificationsEnabled: Boolean,
        block: (Boolean) -> Unit
    ) {
        val externalId = Obsalio.getCurrentExternalId()
        // Enabled notifications subscribe the reminder (ADD); disabled ones unsubscribe it
        // (DELETE).
        val action = if (notificationsEnabled) MetadataAction.ADD else MetadataAction.DELETE
        val request = UserMetadataRequest(externalId, reminder.id, reminder.type, reminder.value, action)
        val result = manager.dataLayerHelper.fetchEndpointData(request)

        return when (result) {
            is Success -> {
                // The stored set is only ever changed by saving this whole modified copy, and only
                // after the remote call succeeded.
                val mutableSet = manager.reminderSeen.toMutableSet()
                Log.d("ReminderManager", "metadata: " + ReminderManager.createMetadataString(reminder))
                if (notificationsEnabled) {
                    // Adding a string already present or removing one that is absent leaves the
                    // set unchanged, and the set is still saved.
                    mutableSet.add(ReminderManager.createMetadataString(reminder))
                } else {
                    mutableSet.remove(ReminderManager.createMetadataString(reminder))
                }
                Log.d("ReminderManager", "tempMetadata: $mutableSet")
                manager.dataStoreManager.saveReminderSeen(mutableSet)
                block(true)
            }
            is Failure -> {
                val error = result.error.toString()
                o8_2.v(
                    CoroutineScope::class.java,
                    "ReminderManager -> UpdateUserMetadataUseCase error $error"
                )
                // On failure no local state changes and the callback receives false.
                block(false)
            }
        }
    }
}
