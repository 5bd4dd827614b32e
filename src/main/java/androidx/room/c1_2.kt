package androidx.room

/** The transaction type of Room's transactor (room-runtime 2.7) under the tree's name. */
typealias c1_2 = Transactor.SQLiteTransactionType
