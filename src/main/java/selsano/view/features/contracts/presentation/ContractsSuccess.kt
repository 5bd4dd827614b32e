package selsano.view.features.contracts.presentation

import app.error2.ContractsUiModel
import app.videoplayer.CoroutineUtils

/**
 * The contract API state once an answer arrived; data is the mapped contract.
 */
data class ContractsSuccess(val data: ContractsUiModel?) : CoroutineUtils()
