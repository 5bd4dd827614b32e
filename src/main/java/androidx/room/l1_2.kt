package androidx.room

class l1_2(val savedOperations: Array<t_2>, val currentTracker: m1_2, val tracker: d1_2) : suspend (Any?) -> Unit {

    override suspend fun invoke(transaction: Any?) {
        run()
    }

    suspend fun run() {
        var index = 0
        // `index` counts every entry, NO_OP included, so it always matches the operation's
        // position in savedOperations.
        for (operation in savedOperations) {
            val next = index + 1
            when (operation) {
                t_2.NO_OP -> {
                }
                t_2.ADD -> m1_2.c(currentTracker, tracker, index)
                t_2.REMOVE -> m1_2.d(currentTracker, tracker, index)
            }
            index = next
        }
    }
}
