package com.obsalio

/** Hears the actions a web widget's page triggers through WebAppInterface (e.g. "close"). */
interface WebActionListener {
    fun onActionTriggered(event: String)
}
