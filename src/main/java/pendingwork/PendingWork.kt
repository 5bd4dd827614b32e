package pendingwork

/** Work that a posted runnable completes (SwitchRunnable's default kind). */
interface PendingWork {
    fun complete()
}
