package com.lorlemex.norlavik.namazmodule.view.base

/**
 * Told when the toolbar title of NamazActivity is tapped; the showing fragment registers itself.
 */
interface OnToolbarTitleClickListener {
    fun onTitleClick()
}
