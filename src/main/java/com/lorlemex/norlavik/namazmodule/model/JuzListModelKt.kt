/*
 * Display strings for a juz, built from localized resources plus its id and page range.
 */
@file:JvmName("JuzListModelKt")

package com.lorlemex.norlavik.namazmodule.model

import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.view.base.ResourceProvider

fun JuzListModel.getJuzName(resourceProvider: ResourceProvider): String {
    return resourceProvider.getString(R.string.juz) + " " + id
}

fun JuzListModel.getJuzDesc(resourceProvider: ResourceProvider): String {
    // Pages 22 to 41 give the page string followed by " 22 - 41".
    return resourceProvider.getString(R.string.page) + ' ' + startPage + " - " + endPage
}
