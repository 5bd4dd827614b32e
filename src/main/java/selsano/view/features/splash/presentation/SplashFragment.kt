package selsano.view.features.splash.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.MobileAds
import com.google.android.material.datepicker.e_2
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import configuration.ConfigurationSuccess
import consent.ConsentInformationProvider
import flows.collectFlow
import host.HostContext
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import request.ConfigurationKey
import androidx.viewbinding.ViewBinding
import app.fragment.base.HiltBaseFragment

/**
 * The constructor argument is passed to BaseFragment unchanged and is not interpreted here.
 */
class SplashFragment : HiltBaseFragment<ViewBinding>(19) {

    @Inject
    lateinit var consentInformationProvider: ConsentInformationProvider

    private val screenViewModel: SplashViewModel by viewModels()
    override fun getViewModel(): SplashViewModel = screenViewModel

    val consentRequested = AtomicBoolean(false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The setup below runs only once per fragment instance
        if (consentRequested.compareAndSet(false, true)) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Collecting keeps the combined flow active while the view exists. Its Boolean
                // values are discarded here.
                viewModel.stateCombiner.collect()
            }

            // Only a successful response that carries data is acted on. Errors and the initial
            // state are ignored. The key set by the view model decides which handler gets it.
            collectFlow(viewModel.pageState) { state ->
                val apiState = state.configurationApiState
                if (state.event == SplashViewModel.Event.CONFIGURATION_RESPONSE_RECEIVED && apiState is ConfigurationSuccess) {
                    apiState.data?.let { configuration ->
                        when (configuration.key) {
                            ConfigurationKey.IMAGE_BASE_URL -> viewModel.onImageBaseUrl(configuration)
                            ConfigurationKey.AD_REWARD_COIN_COUNT -> viewModel.onRewardCoinCount(configuration)
                            else -> Unit
                        }
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                val screenName = SplashFragment::class.simpleName.toString()
                // fetchConfiguration launches its own coroutine, so both requests run concurrently
                // rather than one after the other.
                viewModel.fetchConfiguration(ConfigurationKey.IMAGE_BASE_URL, screenName)
                viewModel.fetchConfiguration(ConfigurationKey.AD_REWARD_COIN_COUNT, screenName)
            }

            // Ads are initialised only when consent allows it and the fragment is still attached.
            // Otherwise context is null and nothing happens.
            val onConsentResult: (Boolean) -> Unit = { canRequestAds ->
                if (canRequestAds) {
                    context?.let { MobileAds.initialize(it) }
                }
            }
            // The provider's delegate must be a HostContext, or this cast throws before the try
            // block.
            val hostContext: Context = consentInformationProvider.delegate as HostContext
            val parameters = ConsentRequestParameters.Builder().build()
            try {
                val consentInformation = UserMessagingPlatform.getConsentInformation(hostContext.applicationContext)
                val activity = e_2.h(hostContext)
                // Without an activity no consent form can be shown, so this counts as no
                // permission to request ads.
                if (activity == null) {
                    onConsentResult(false)
                    return
                }
                consentInformation.requestConsentInfoUpdate(
                    activity,
                    parameters,
                    {
                        // The form appears only if the platform requires it. canRequestAds is read
                        // after it closes.
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
                            onConsentResult(consentInformation.canRequestAds())
                        }
                    },
                    { onConsentResult(false) }
                )
                return
            } catch (e: Exception) {
                e.printStackTrace()
                onConsentResult(false)
                return
            }
        }
    }
}
