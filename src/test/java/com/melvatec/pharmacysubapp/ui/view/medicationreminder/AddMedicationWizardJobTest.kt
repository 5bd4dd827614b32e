package com.melvatec.pharmacysubapp.ui.view.medicationreminder

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.melvatec.pharmacysubapp.PharmacyTestSupport
import com.melvatec.pharmacysubapp.R
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.dosesetup.ReminderDoseSetupFragment
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.frequencysetup.ReminderFrequencyFlowFragment
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.frequencysetup.ReminderFrequencyFragment
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.infosetup.ReminderInfoFragment
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.notesetup.ReminderAddNoteFragment
import com.melvatec.pharmacysubapp.utils.DatabaseBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The add wizard from the reminder home: name, type and dose; a daily frequency with its count and
 * first dose; dose times; a note; save. The medication is stored with its plan and the flow closes.
 */
@RunWith(RobolectricTestRunner::class)
class AddMedicationWizardJobTest {

    @Test
    fun wizardSavesADailyMedication() {
        PharmacyTestSupport.resetDatabase()
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = MedicationReminderFragment.newInstance(-1L)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        home.requireView().findViewById<View>(R.id.addMedicationButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        fun step(): Fragment? = home.childFragmentManager.findFragmentById(R.id.pillFlowContainer)
        fun next(fragment: Fragment) {
            fragment.requireView().findViewById<View>(R.id.pillAddNextButton).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        val info = step() as ReminderInfoFragment
        info.requireView().findViewById<EditText>(R.id.medicationNameInput).setText("Aspirin")
        info.requireView().findViewById<View>(R.id.typeTabletTile).performClick()
        info.requireView().findViewById<EditText>(R.id.doseInput).setText("100 mg")
        next(info)

        val frequency = step() as ReminderFrequencyFragment
        frequency.requireView().findViewById<View>(R.id.optionDaily).performClick()
        next(frequency)

        // The frequency flow asks for the daily count, then the first dose date.
        var guard = 0
        while (step() is ReminderFrequencyFlowFragment && guard++ < 5) {
            next(step()!!)
        }
        assertTrue("dose times follow the frequency steps, got ${step()}", step() is ReminderDoseSetupFragment)
        next(step()!!)

        val note = step() as ReminderAddNoteFragment
        note.requireView().findViewById<EditText>(R.id.noteInput).setText("After lunch")
        next(note)

        PharmacyTestSupport.waitFor { home.childFragmentManager.backStackEntryCount == 0 }
        assertEquals(0, home.childFragmentManager.backStackEntryCount)
        val saved = runBlocking { DatabaseBuilder.getInstance(app).medicationDao().getActiveMedicationsWithDoses() }
        val medication = saved.single { it.medication.name == "Aspirin" }
        assertEquals("TABLET", medication.medication.type)
        assertEquals("100 mg", medication.medication.dose)
        assertEquals("After lunch", medication.medication.note)
        assertEquals("DAILY", medication.medication.frequencyType)
        assertTrue(medication.doses.isNotEmpty())
    }
}
