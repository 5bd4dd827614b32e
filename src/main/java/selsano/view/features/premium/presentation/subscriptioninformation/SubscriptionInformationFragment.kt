/*
 * Shows subscription information in a fragment whose SubscriptionInformationViewModel comes from
 * viewModels() and is exposed to BaseFragment2 through getViewModel(). After the base class's
 * onViewCreated runs, it attaches a listener to the action button and makes the close button
 * navigate up.
 */
package selsano.view.features.premium.presentation.subscriptioninformation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.core2.BaseFragment2
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentSubscriptionInformationBinding as SubscriptionInformationBinding
import subscriptioninformation.SubscriptionInformationViewModel

@AndroidEntryPoint
class SubscriptionInformationFragment : BaseFragment2<SubscriptionInformationBinding>(
    SubscriptionInformationBinding::inflate
) {
    private val screenViewModel: SubscriptionInformationViewModel by viewModels()
    override fun getViewModel(): SubscriptionInformationViewModel = screenViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each listener is attached through a safe call on binding, so a null binding skips the
        // wiring without an error.
        binding?.actionButton?.setOnClickListener {

        }

        binding?.closeButton?.setOnClickListener {
            findNavController().navigateUp()
        }
    }
}
