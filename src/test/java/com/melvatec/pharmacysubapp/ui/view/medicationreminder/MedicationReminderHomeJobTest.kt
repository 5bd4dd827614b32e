package com.melvatec.pharmacysubapp.ui.view.medicationreminder

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.melvatec.pharmacysubapp.R
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.dosesetup.MealTiming
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.dosesetup.ReminderDoseItem
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.infosetup.ReminderInfoFragment
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.model.MedicationPlanDraft
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.repository.MedicationReminderRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.melvatec.pharmacysubapp.PharmacyTestSupport
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/**
 * The reminder tab's home: the day's doses grouped by time, a Taken tap that stores the status,
 * and the add button opening the add flow over the home.
 */
@RunWith(RobolectricTestRunner::class)
class MedicationReminderHomeJobTest {

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun homeListsTheDaysDosesAndMarksOneTaken() {
        PharmacyTestSupport.resetDatabase()
        val app = RuntimeEnvironment.getApplication()
        val yesterday = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, -1)
            set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        runBlocking {
            MedicationReminderRepository(app).createMedicationWithPlan(
                "Vitamin D", "CAPSULE", "1000 IU",
                MedicationPlanDraft(frequencyType = "DAILY", firstDoseAtMillis = yesterday, timesPerDay = 2),
                "With breakfast",
                listOf(
                    ReminderDoseItem(index = 0, hour = 0, minute = 1, count = 1, mealTiming = MealTiming.AFTER_MEAL),
                    ReminderDoseItem(index = 1, hour = 0, minute = 2, count = 2, mealTiming = MealTiming.ANY_TIME)
                )
            )
        }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MedicationReminderFragment.newInstance(-1L)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        val rows = root.findViewById<LinearLayout>(R.id.medicationContentContainer)
        waitFor { rows.childCount == 2 }

        // Two dose times today, each with its own time row and the medication's name and note.
        assertEquals(2, rows.childCount)
        assertEquals("00.01", rows.getChildAt(0).findViewById<TextView>(R.id.timeText).text.toString())
        val firstDose = rows.getChildAt(0).findViewById<View>(R.id.medicationItemsContainer)
        assertEquals("Vitamin D", firstDose.findViewById<TextView>(R.id.medicationNameText).text.toString())
        assertEquals("With breakfast", firstDose.findViewById<TextView>(R.id.medicationNoteText).text.toString())
        assertEquals(View.GONE, root.findViewById<View>(R.id.cl_pr_no_medicine).visibility)

        firstDose.findViewById<View>(R.id.takenButton).performClick()
        waitFor {
            rows.childCount == 2 &&
                rows.getChildAt(0).findViewById<TextView>(R.id.statusText).text.toString() == "Taken"
        }
        val status = rows.getChildAt(0).findViewById<TextView>(R.id.statusText)
        assertEquals("Taken", status.text.toString())
        assertEquals(View.VISIBLE, status.visibility)
        assertEquals(View.GONE, rows.getChildAt(0).findViewById<View>(R.id.pendingActionContainer).visibility)
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById<View>(R.id.pendingActionContainer).visibility)

        // The add button stacks the first step of the add flow over the home.
        root.findViewById<View>(R.id.addMedicationButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.childFragmentManager.findFragmentById(R.id.pillFlowContainer) is ReminderInfoFragment)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.pillFlowContainer).visibility)
        fragment.popToHomeFromBottomNavigation()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, root.findViewById<View>(R.id.pillFlowContainer).visibility)
    }
}
