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
        // DEFERRED delays locking for reads, while writes take the lock immediately with
        // IMMEDIATE.
        val type = if (isReadOnly) Transactor.SQLiteTransactionType.DEFERRED else Transactor.SQLiteTransactionType.IMMEDIATE
        if (!isReadOnly) {
            if (!transactor.a()) {
                database.invalidationTracker.a()
            }
        }
        val result = transactor.d(type, TransactionBlock(null, block))
        // Read-only work cannot change tables, so it needs no tracker refresh afterwards.
        if (isReadOnly) {
            return result
        }
        if (!transactor.a()) {
            val invalidationTracker = database.invalidationTracker
            invalidationTracker.c.e(invalidationTracker.f, invalidationTracker.g)
        }
        return result
    }
}
