package androidx.room

/** Room's transactor (room-runtime 2.7) under the tree's name. */
typealias d1_2 = Transactor
