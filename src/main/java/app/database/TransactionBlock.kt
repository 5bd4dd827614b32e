package app.database

import androidx.room.TransactionScope

/** The block RoomTransactionCoroutine runs inside a transaction: the caller's block on the raw connection. */
class TransactionBlock(completion: Any?, private val block: (Any?) -> Any?) : suspend (TransactionScope<Any?>) -> Any? {
    override suspend fun invoke(scope: TransactionScope<Any?>): Any? = block((scope as DShortsContinueData).connection())
}
