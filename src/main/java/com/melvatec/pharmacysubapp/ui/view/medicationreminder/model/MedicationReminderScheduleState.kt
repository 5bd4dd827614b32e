package com.melvatec.pharmacysubapp.ui.view.medicationreminder.model

/** Schedule and empty-state data for the medication reminder screen. */
data class MedicationReminderScheduleState(
    val groups: List<PillScheduleGroup>,
    /** True when at least one medication is stored in the database. */
    val hasAnyMedicationInDb: Boolean,
    /** True when at least one medication has notifications enabled. */
    val hasNotificationEnabledMedication: Boolean
)
