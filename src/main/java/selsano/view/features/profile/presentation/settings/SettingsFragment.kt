package selsano.view.features.profile.presentation.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.core2.BaseFragment2
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentSettingsBinding
import javax.inject.Inject
import selsano.view.R
import app.pip.SettingsStore
import settings.SettingsViewModel

@AndroidEntryPoint
class SettingsFragment : BaseFragment2<FragmentSettingsBinding>(FragmentSettingsBinding::inflate) {
    private val viewModel: SettingsViewModel by viewModels()

    @Inject
    lateinit var settingsRepository: SettingsStore

    override fun getViewModel(): SettingsViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // The switch defaults to on when "pip_enabled" was never stored. It is set before its
            // change listener is attached below, so restoring it does not call pipToggleClick.
            pipToggle.isChecked = settingsRepository.preferences.getBoolean("pip_enabled", true)
            sendFeedback.setOnClickListener {
                feedbackClick()
            }
            shareApp.setOnClickListener {
                shareAppClick()
            }
            manageSubscriptions.setOnClickListener {
                // Login state is read when the click happens, not when the view is created.
                manageSubscriptionsClick(viewModel.userSession.isLoggedIn())
            }
            blockAccount.setOnClickListener {
                blockAccountClick(
                    viewModel.userSession.isLoggedIn(),
                    viewModel.userSession.userId()
                )
            }
            notificationContainer.setOnClickListener {
                notificationContainerPolicyClick()
            }
            pipToggle.setOnCheckedChangeListener { _, isChecked ->
                pipToggleClick(isChecked)
            }
            applicationReference.setOnClickListener {
                applicationReferenceClick()
            }
            clearAppData.setOnClickListener {
                clearAppData()
            }
            eulaPolicy.setOnClickListener {
                eulaPolicyClick(requireContext())
            }
            billPolicy.setOnClickListener {
                billPolicyClick(requireContext())
            }
            notificationTitle.setOnClickListener {
                notificationPolicyClick(requireContext())
            }
        }
        binding?.apply {
            // App version ve kullanıcı ID'si alanlarını göster veya gizle
            val loggedVersionView = notificationTitle
            val appVersionView = loggedVersionAppVersion
            val userIdView = loggedVersionUserId

            if (viewModel.userSession.isLoggedIn()) {
                loggedVersionView.visibility = View.VISIBLE
                appVersionView.visibility = View.VISIBLE
                userIdView.visibility = View.VISIBLE

                // App version bilgisini göster
                appVersionView.text = getString(R.string.profile_app_version, "6.2.1")

                // Kullanıcı ID'sini göster
                val userId = arguments?.getString("user_id")
                // The user id comes from the fragment arguments, not from userSession, and is null
                // when "user_id" was not passed.
                userIdView.text = getString(R.string.profile_user_id, userId)
            } else {
                loggedVersionView.visibility = View.GONE
                appVersionView.visibility = View.GONE
                userIdView.visibility = View.GONE
            }
        }
    }
}
