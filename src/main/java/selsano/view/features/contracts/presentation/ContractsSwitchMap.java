/*
 * Gives each ContractsViewModel.ContractsUiState constant a case number by ordinal: INITIAL is 1
 * and CONTRACT_RESPONSE_RECEIVED is 2, and other slots stay 0.
 */
package selsano.view.features.contracts.presentation;

public abstract class ContractsSwitchMap {
    public static final int[] $SwitchMap$selsano$view$features$contracts$presentation$ContractsViewModel$ContractsUiState;

    static {
        int[] ordinals = new int[ContractsViewModel.ContractsUiState.values().length];
        // A constant missing at run time raises NoSuchFieldError, which is swallowed, so its slot
        // keeps 0.
        try {
            ordinals[ContractsViewModel.ContractsUiState.INITIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ContractsViewModel.ContractsUiState.CONTRACT_RESPONSE_RECEIVED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$selsano$view$features$contracts$presentation$ContractsViewModel$ContractsUiState = ordinals;
    }
}
