/*
 * Builds the premium subscription landing screen from the inflated binding. After the base class's
 * onViewCreated runs, it wires the subscribe button to go back one step in navigation, gives the
 * premium button its view data, and attaches click listeners to the restore, terms and privacy
 * buttons. It then shows a short toast.
 */
package selsano.view.features.premium.presentation.premiumlandingpage

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.core2.BaseFragment2
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PremiumLandingBinding
import selsano.view.common.components.feature.PremiumButtonViewData
import app.base.viewmodel.ScopedViewModel

@AndroidEntryPoint
class PremiumSubscriptionLandingPageFragment : BaseFragment2<PremiumLandingBinding>(
    PremiumLandingBinding::inflate
) {
    /**
     * The view model is a plain ScopedViewModel, scoped to this fragment by viewModels() and
     * handed to the base class through getViewModel().
     */
    private val screenViewModel: ScopedViewModel by viewModels()
    override fun getViewModel(): ScopedViewModel = screenViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every view access uses a safe call on binding, so nothing is wired if binding is null
        // here.
        binding?.subscribeButton?.apply {
            setOnClickListener {
                // Tapping subscribe returns to the previous destination.
                findNavController().navigateUp()
            }
        }

        binding?.premiumButton?.setData(PremiumButtonViewData { })

        binding?.restoreButton?.setOnClickListener {

        }
        binding?.termsButton?.setOnClickListener {

        }
        binding?.privacyButton?.setOnClickListener {

        }

        // The toast appears each time the view is created, including after a configuration change
        // recreates it.
        Toast.makeText(requireContext(), "waiting for premium data from api", Toast.LENGTH_SHORT).show()
    }
}
