/*
 * Opens a Room connection, read-only or not per isReadOnly, and passes its transactor to
 * RoomTransactionCoroutine, with transactionMode becoming its disposedFlag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reminder

import androidx.room.RoomDatabase

class RoomConnectionCoroutine(
    private val database: RoomDatabase,
    private val isReadOnly: Boolean,
    private val transactionMode: Boolean,
    private val block: (Any?) -> Any?
) {

    suspend fun execute(): Any? =
        database.useConnection(isReadOnly) { transactor ->
            RoomTransactionCoroutine(database, block, transactionMode, isReadOnly).execute(transactor)
        }
}
