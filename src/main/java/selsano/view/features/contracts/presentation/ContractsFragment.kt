/*
 * Shows a contract's text. onCreate reads the contract id from the arguments. onViewCreated then
 * collects the view model's uiState for the view's lifetime and reacts to each PageState event. An
 * INITIAL state calls fetchContract, which later emits CONTRACT_RESPONSE_RECEIVED with the result.
 * getViewModel exposes the view model to the base HiltFragment.
 */
package selsano.view.features.contracts.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import contracts.HiltFragment
import android.text.Html
import app.ui.events.ClickListener
import databinding.FragmentContractsBinding

class ContractsFragment :
    HiltFragment<FragmentContractsBinding>(0) {
    private val viewModel: ContractsViewModel by viewModels()
    internal var contractId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id is null when there are no arguments, but Bundle.getInt gives 0 when arguments
        // exist without the key, so id 0 is then fetched.
        contractId = arguments?.getInt("contractID")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding?.ivClose?.setOnClickListener(ClickListener(this, 14))
        // INITIAL loads the contract named by the arguments (nothing without one); the answer
        // shows the contract's HTML as plain text, and a failure goes to the common error handling.
        collectInViewLifecycle(viewModel.uiState) { state ->
            val pageState = state as PageState
            when (pageState.event) {
                ContractsViewModel.ContractsUiState.INITIAL -> contractId?.let { id ->
                    viewModel.fetchContract(id)
                }
                ContractsViewModel.ContractsUiState.CONTRACT_RESPONSE_RECEIVED -> when (val apiState = pageState.contractsApiState) {
                    is ContractsSuccess -> binding?.contractText?.text =
                        Html.fromHtml(apiState.data?.result?.text.orEmpty(), Html.FROM_HTML_MODE_LEGACY).toString()
                    is app.error2.Failure -> handleEvent(apiState.error)
                    else -> {}
                }
            }
            Unit
        }
    }

    override fun getViewModel(): ViewModel = viewModel
}
