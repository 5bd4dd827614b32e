package selsano.view.features.profile.presentation.settings

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.core2.BaseFragment2
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentSettingsBinding
import javax.inject.Inject
import selsano.view.R
import app.pip.SettingsStore
import app.settings.ui.SettingsBindingInflater
import app.settings.ui.SettingsClickListener
import settings.SettingsViewModel
import androidx.lifecycle.ViewModelProvider
import app.core2.ApplicationComponent
import he.GeneratedComponentHolder

@AndroidEntryPoint
class SettingsFragment : BaseFragment2<FragmentSettingsBinding>(SettingsBindingInflater) {
    val settingsViewModel: SettingsViewModel by viewModels()

    @Inject
    lateinit var settingsRepository: SettingsStore

    override fun getViewModel(): SettingsViewModel = settingsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // The switch defaults to on when "pip_enabled" was never stored. It is set before its
            // change listener is attached below, so restoring it does not store it again.
            sbPip.isChecked = settingsRepository.preferences.getBoolean("pip_enabled", true)
            // Rows by SettingsClickListener index: 0 back, 1 to 4 notification settings, 5 to 8 the
            // web pages, any other logs out.
            ivBack.setOnClickListener(SettingsClickListener(this@SettingsFragment, 0))
            clNotifications.setOnClickListener(SettingsClickListener(this@SettingsFragment, 1))
            tvNotificationSetting.setOnClickListener(SettingsClickListener(this@SettingsFragment, 2))
            tvEditNotification.setOnClickListener(SettingsClickListener(this@SettingsFragment, 3))
            ivGoToNotifications.setOnClickListener(SettingsClickListener(this@SettingsFragment, 4))
            tvAdvert.setOnClickListener(SettingsClickListener(this@SettingsFragment, 5))
            tvTag.setOnClickListener(SettingsClickListener(this@SettingsFragment, 6))
            tvAudience.setOnClickListener(SettingsClickListener(this@SettingsFragment, 7))
            tvCommunication.setOnClickListener(SettingsClickListener(this@SettingsFragment, 8))
            tvLogout.setOnClickListener(SettingsClickListener(this@SettingsFragment, 9))
            // PipController reads the same preference before entering picture-in-picture.
            sbPip.setOnCheckedChangeListener { _, isChecked ->
                settingsRepository.preferences.edit().putBoolean("pip_enabled", isChecked).apply()
            }
        }
        binding?.apply {
            // App version ve kullanıcı ID'si alanlarını göster veya gizle
            val logoutView = tvLogout
            val appVersionView = tvAppVersion
            val userIdView = tvUserId

            if (settingsViewModel.userSession.hasToken()) {
                logoutView.visibility = View.VISIBLE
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
                logoutView.visibility = View.GONE
                appVersionView.visibility = View.GONE
                userIdView.visibility = View.GONE
            }
        }
    }

    /**
     * The Hilt part of this fragment (no Hilt plugin runs here): the singleton settings store is injected at
     * attach, and its view model comes from the activity's Hilt factory, as the HiltBaseFragment ones do.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        settingsRepository = ((requireActivity().application as GeneratedComponentHolder).generatedComponent() as ApplicationComponent)
            .settingsStore.get() as SettingsStore
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
}
