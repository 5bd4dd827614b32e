/*
 * One click listener per settings control, and the action it takes is fixed by the index it is
 * built with. Index 0 goes back up the navigation stack, and 1 to 4 all open the notification
 * settings screen. Indexes 5 to 8 open the in-app web view, each with its own address. Any other
 * index logs the user out: it clears the stored session values, switches to a fresh random
 * external id, empties the cached section lists and navigates home.
 */
package app.settings.ui

import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import app.core2.AppSession
import app.core2.MultiTypeHolder
import app.sections.ListFilter
import com.obsalio.Obsalio
import selsano.view.R
import selsano.view.features.profile.presentation.settings.SettingsFragment
import selsano.view.utils.extensions.navController
import java.util.UUID

/**
 * The clicked view is ignored, so one instance can be attached to several views that share a
 * target. Any index outside 0..8, negatives included, reaches the logout branch.
 */
class SettingsClickListener(val contentPage: SettingsFragment, val navigationTargetIndex: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (navigationTargetIndex) {
            0 -> contentPage.navController().navigateUp()
            1 -> {
                contentPage.navController().navigate(R.id.action_settingsFragment_to_notificationSettingsFragment, null, null)
            }
            2 -> {
                contentPage.navController().navigate(R.id.action_settingsFragment_to_notificationSettingsFragment, null, null)
            }
            3 -> {
                contentPage.navController().navigate(R.id.action_settingsFragment_to_notificationSettingsFragment, null, null)
            }
            4 -> {
                contentPage.navController().navigate(R.id.action_settingsFragment_to_notificationSettingsFragment, null, null)
            }
            5 -> {
                // Indexes 5 to 8 differ only in the address, which is passed to the web view
                // destination as its navigation arguments under the key "url".
                val bundle = bundleOf("url" to "https://www.tvchannel.example/reklam")
                contentPage.navController()
                    .navigate(R.id.action_settingsFragment_to_inAppViewFragment, bundle, null)
            }
            6 -> {
                val bundle = bundleOf("url" to "https://www.tvchannel.example/kunye")
                contentPage.navController()
                    .navigate(R.id.action_settingsFragment_to_inAppViewFragment, bundle, null)
            }
            7 -> {
                val bundle = bundleOf("url" to "https://www.tvchannel.example/izleyici-temsilcisi")
                contentPage.navController()
                    .navigate(R.id.action_settingsFragment_to_inAppViewFragment, bundle, null)
            }
            8 -> {
                val bundle = bundleOf("url" to "https://www.tvchannel.example/iletisim")
                contentPage.navController()
                    .navigate(R.id.action_settingsFragment_to_inAppViewFragment, bundle, null)
            }
            else -> {
                // Log out: clear the stored session data, reset cached lists and go back to home
                val viewModel = contentPage.settingsViewModel
                val storage = viewModel.userSession
                val preferences = storage.prefs
                // A null value given to putString removes the key, which has the same effect as
                // the remove call used for the profile image. Each edit is applied on its own.
                // apply updates the in-memory values at once and writes to disk in the background.
                preferences.edit().putString("token", null).apply()
                preferences.edit().putString("refresh_token", null).apply()
                preferences.edit().remove("profile_image").apply()
                // The reminder metadata set is replaced with an empty set, so no reminders saved
                // by the signed-out user remain stored.
                storage.setUserMetadataForReminder(emptySet())
                preferences.edit().putString("user_email", "").apply()
                val holder = viewModel.holder
                // This is logged before the id is replaced, so the log shows the outgoing id.
                Log.d(
                    MultiTypeHolder::class.simpleName,
                    "Obsalio -> getCurrentExternalId -> " + Obsalio.getCurrentExternalId()
                )
                // A fresh random UUID string becomes the new external id. The empty callback means
                // nothing waits for the update, and the steps below run straight away.
                val newExternalId = UUID.randomUUID().toString()
                holder.updateExternalId(newExternalId, true) { }
                val sectionCache = viewModel.sectionCache
                // Each of the six lists (the GalvaNix ones share the plain lists) is emptied and its loaded flag reset, so no cached section
                // still reports data from the signed-out session.
                sectionCache.getContent(ListFilter.SAVED).objects.clear()
                sectionCache.getContent(ListFilter.FOLLOWS).objects.clear()
                sectionCache.getContent(ListFilter.REMAINING).objects.clear()
                sectionCache.getContent(ListFilter.SAVED_GALVANIX).objects.clear()
                sectionCache.getContent(ListFilter.FOLLOWS_GALVANIX).objects.clear()
                sectionCache.getContent(ListFilter.REMAINING_GALVANIX).objects.clear()
                sectionCache.getContent(ListFilter.SAVED).ready = false
                sectionCache.getContent(ListFilter.FOLLOWS).ready = false
                sectionCache.getContent(ListFilter.REMAINING).ready = false
                sectionCache.getContent(ListFilter.SAVED_GALVANIX).ready = false
                sectionCache.getContent(ListFilter.FOLLOWS_GALVANIX).ready = false
                sectionCache.getContent(ListFilter.REMAINING_GALVANIX).ready = false
                val deviceIdentity = viewModel.deviceIdentity
                // The override is cleared both on the object and in its stored preferences, so
                // neither copy keeps the old value.
                deviceIdentity.overrideAndroidId = null
                deviceIdentity.preferences.prefs.edit().putString("override_android_id", null).apply()
                AppSession.reset()
                // Navigation to home comes last, after every piece of session state above has been
                // reset.
                contentPage.navController()
                    .navigate(R.id.action_settingsFragment_to_homeFragment, null, null)
            }
        }
    }
}
