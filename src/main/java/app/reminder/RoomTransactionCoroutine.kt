/*
 * Runs a block against a Room transactor, either directly on the connection or inside a
 * transaction whose type follows isReadOnly, and keeps the invalidation tracker in step only for
 * writes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reminder

import androidx.room.RoomDatabase
import androidx.room.Transactor
import app.database.DShortsContinueData
import app.database.TransactionBlock

class RoomTransactionCoroutine(
    private val database: RoomDatabase,
    private val block: (Any?) -> Any?,
    private val disposedFlag: Boolean,
    private val isReadOnly: Boolean
) {

    // Without disposedFlag the block runs directly on the raw connection.
    suspend fun execute(transactor: Transactor): Any? {
        if (!disposedFlag) {
            return block((transactor as DShortsContinueData).connection())
        }
        // Reads use a DEFERRED transaction and writes use an IMMEDIATE one.
        val type = if (isReadOnly) Transactor.SQLiteTransactionType.DEFERRED else Transactor.SQLiteTransactionType.IMMEDIATE
        if (!isReadOnly) {
            if (!transactor.inTransaction()) {
                database.invalidationTracker.sync()
            }
        }
        val result = transactor.withTransaction(type, TransactionBlock(null, block))
        // A read-only run returns without refreshAsync, matching the sync it also skipped.
        if (isReadOnly) {
            return result
        }
        if (!transactor.inTransaction()) {
            database.invalidationTracker.refreshAsync()
        }
        return result
    }
}
