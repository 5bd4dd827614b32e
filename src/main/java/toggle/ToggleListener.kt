package toggle

/**
 * Told when a switch is turned on or off.
 */
fun interface ToggleListener {
    fun onToggle(checked: Boolean)
}
