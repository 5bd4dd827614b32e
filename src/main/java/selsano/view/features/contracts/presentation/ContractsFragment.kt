package selsano.view.features.contracts.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import contracts.HiltFragment
import databinding.MovieDetailsFragmentContractBinding
import selsano.view.R

class ContractsFragment :
    HiltFragment<MovieDetailsFragmentContractBinding>(0) {
    private val viewModel: ContractsViewModel by viewModels()
    internal var contractId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt yields 0 when the key is absent, so contractId stays null only when there
        // are no arguments at all.
        contractId = arguments?.getInt("contractID")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.clMain.setOnClickListener {
                // Clicks do nothing while contractId is null.
                contractId?.let { id ->
                    viewModel.fetchContract(id)
                }
            }
        }
        // Only ContractsSuccess acts; every other API state is ignored here.
        collectInViewLifecycle(viewModel.uiState) { state ->
            when (val apiState = (state as PageState).contractsApiState) {
                is ContractsSuccess -> {
                    val contracts = apiState.data
                    // A sign-needed contract navigates and stops. A valid one navigates but still
                    // reaches the SMS check, so one state can trigger two navigations.
                    if (contracts.isContracSignNeeded) {
                        findNavController().navigate(R.id.contracts)
                        return@collectInViewLifecycle Unit
                    } else if (contracts.isValid) {
                        findNavController().navigate(R.id.contracts)
                    }
                    if (contracts.isSmsSendingNeeded) {
                        findNavController().navigate(R.id.contracts)
                        return@collectInViewLifecycle Unit
                    }
                }
                else -> {}
            }
        }
    }

    override fun getViewModel(): ViewModel = viewModel
}
