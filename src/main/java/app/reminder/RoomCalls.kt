@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reminder

import androidx.room.InvalidationTracker
import androidx.room.TransactionScope
import androidx.room.Transactor

// Room's own calls as the decompiled transaction code (ReminderSyncCoroutine, RoomTransactionCoroutine) names
// them (room-runtime 2.7): the transactor's inTransaction/withTransaction, the tracker's sync before a write and
// its refresh after (c.e(f, g) is refreshAsync's body: implementation.refreshInvalidationAsync(onRefreshScheduled, onRefreshCompleted)).

suspend fun Transactor.a(): Boolean = inTransaction()

suspend fun Transactor.d(type: Transactor.SQLiteTransactionType, block: suspend (TransactionScope<Any?>) -> Any?): Any? =
    withTransaction(type) { block(this) }

suspend fun InvalidationTracker.a() = sync()

val InvalidationTracker.c: InvalidationTracker get() = this
val InvalidationTracker.f: Unit get() = Unit
val InvalidationTracker.g: Unit get() = Unit

fun InvalidationTracker.e(onRefreshScheduled: Unit, onRefreshCompleted: Unit) = refreshAsync()
