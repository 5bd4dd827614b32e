/*
 * Runs the splash screen's startup work once per fragment instance when its view is created. It
 * keeps the view model's readiness combiner collected, starts two SplashFragmentCoroutine jobs on
 * the view lifecycle, and requests user consent through the User Messaging Platform. The consent
 * outcome goes to one callback that initializes Mobile Ads only when ads may be requested. A
 * missing activity, a failed update request or an exception during the request all report false.
 * An AtomicBoolean guards the block, so a view recreated on the same fragment does not repeat the
 * work.
 */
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
import consent.ConsentInformationProvider
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBinding
import app.fragment.base.HiltBaseFragment
import app.splash.SplashFragmentCoroutine

class SplashFragment : HiltBaseFragment<ViewBinding>(19) {

    @Inject
    lateinit var consentInformationProvider: ConsentInformationProvider

    private val screenViewModel: SplashViewModel by viewModels()
    override fun getViewModel(): SplashViewModel = screenViewModel

    /**
     * Public and never reset, so once flipped it stays true until a new fragment instance is
     * created.
     */
    val consentRequested = AtomicBoolean(false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The setup below runs only once per fragment instance
        if (consentRequested.compareAndSet(false, true)) {
            // collect() with no action keeps the combine flow running, and it is cancelled with
            // the view lifecycle.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.stateCombiner.collect()
            }

            // Page states are handled by SplashStateHandler: the first one asks for the six
            // configuration keys, each answer is stored. The timed wait then opens home.
            viewLifecycleOwner.lifecycleScope.launch { SplashFragmentCoroutine(this@SplashFragment, 4).execute() }
            viewLifecycleOwner.lifecycleScope.launch { SplashFragmentCoroutine(this@SplashFragment, 2).execute() }

            // Every failure path calls this with false. Only true triggers MobileAds.initialize,
            // and only while the fragment still has a context.
            val onConsentResult: (Boolean) -> Unit = { canRequestAds ->
                if (canRequestAds) {
                    context?.let { MobileAds.initialize(it) }
                }
            }
            // The provider's delegate must be a Context, or this cast throws before the try
            // block.
            val hostContext: Context = consentInformationProvider.delegate as Context
            val parameters = ConsentRequestParameters.Builder().build()
            try {
                // Consent information is fetched with the application context, while the update
                // request and the form need the activity resolved from the host context.
                val consentInformation = UserMessagingPlatform.getConsentInformation(hostContext.applicationContext)
                val activity = e_2.h(hostContext)
                // Without an activity the consent flow cannot start, so ads are treated as not
                // allowed.
                if (activity == null) {
                    onConsentResult(false)
                    return
                }
                // The success callback loads and shows the form if required, then reports
                // canRequestAds(). The failure callback reports false.
                consentInformation.requestConsentInfoUpdate(
                    activity,
                    parameters,
                    {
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
