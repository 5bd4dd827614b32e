package com.melvatec.pharmacysubapp.ui.view.medicationreminder.model

import androidx.annotation.DrawableRes

/** One scheduled dose shown in a schedule group. */
data class PillDoseRow(
    val timeLabel: String,
    val sortMinutes: Int,
    val medicationId: Long,
    val planId: Long?,
    val doseId: Long,
    val scheduledAt: Long,
    val medicationName: String,
    val detail: String,
    val note: String?,
    @param:DrawableRes val iconRes: Int,
    val status: String,
    val canRespond: Boolean
)
