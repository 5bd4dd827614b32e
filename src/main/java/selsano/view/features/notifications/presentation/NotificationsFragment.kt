/*
 * Shows the notification list once the notification permission question is settled, then hands the
 * view model's uiState to a NotificationsActionHandler. On Android 13 and later, onViewCreated
 * checks POST_NOTIFICATIONS. If it is granted, the code goes straight to observeState. If a
 * rationale is due, it shows the permission panel and waits for its button. Otherwise it launches
 * the system prompt, whose result callback ends in observeState whether granted or denied. Below
 * Android 13 the list is observed at once.
 */
package selsano.view.features.notifications.presentation

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import notifications.ui.NotificationsActionHandler
import androidx.room.v_2
import app.fragment.base.HiltBaseFragment
import app.core2.Destination
import app.binding.FragmentNotificationsBinding
import javax.inject.Inject
import app.prefs.PreferencesStorage

class NotificationsFragment : HiltBaseFragment<FragmentNotificationsBinding>(15) {

    /**
     * Scoped to this fragment and also given to the base class through getViewModel.
     */
    private val screenViewModel by viewModels<NotificationsViewModel>()
    @Inject lateinit var firebaseAnalyticsHelper: v_2
    @Inject lateinit var preferencesStorage: PreferencesStorage

    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    override fun getViewModel(): NotificationsViewModel = screenViewModel
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen logs another screen view.
        firebaseAnalyticsHelper.logScreenView(Destination.NOTIFICATION.value, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.ivBack.setOnClickListener {
                findNavController().popBackStack()
            }
            // Lets the user retry the system prompt from the panel shown in the rationale case.
            it.btnOpenPermission.setOnClickListener {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        // Registered before the permission check below, because the last branch of that check may
        // launch it straight away. The base classes reach Fragment through a raw type, so the
        // launcher and the result come back untyped.
        requestPermissionLauncher = registerForActivityResult<String, Boolean>(ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted == true) {
                observeState()
            } else {
                // A denial still swaps the panel for the list, so notifications load either way.
                binding?.let {
                    it.llNotificationPermission.visibility = View.GONE
                    it.rvNotification.visibility = View.VISIBLE
                }
                observeState()
            }
        } as ActivityResultLauncher<String>

        // Before Android 13 there is no runtime notification permission to ask for, so the list is
        // observed directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                requireContext().checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED -> {
                    observeState()
                }

                // True after an earlier denial; the list stays hidden and nothing is collected
                // until the panel button's request returns.
                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                    binding?.let {
                        it.llNotificationPermission.visibility = View.VISIBLE
                        it.rvNotification.visibility = View.GONE
                    }
                }

                else -> {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else {
            observeState()
        }
        // Bound to the view lifecycle, so the callback is dropped when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
    }

    /** The permission request's grant (CallbackAdapter's permission-result role). */
    fun onNotificationPermissionGranted() = observeState()

    private fun observeState() {
        binding?.let {
            it.llNotificationPermission.visibility = View.GONE
            it.rvNotification.visibility = View.VISIBLE
        }
        collectInViewLifecycle(screenViewModel.uiState, NotificationsActionHandler(this))
    }

}
