/*
 * Gives each ApplicationsViewModel.ListState constant a case number by ordinal: INITIAL is 1 and
 * GET_APPLICATIONS_RESPONSE_RECEIVED is 2, and any other slot stays 0.
 */
package selsano.view.features.applications.presentation;

public abstract class ApplicationsSwitchMap {
    public static final int[] $SwitchMap$selsano$view$features$applications$presentation$ApplicationsViewModel$ListState;

    static {
        int[] ordinals = new int[ApplicationsViewModel.ListState.values().length];
        // A constant missing at run time raises NoSuchFieldError, which is swallowed, so that slot
        // keeps 0.
        try {
            ordinals[ApplicationsViewModel.ListState.INITIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ApplicationsViewModel.ListState.GET_APPLICATIONS_RESPONSE_RECEIVED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$selsano$view$features$applications$presentation$ApplicationsViewModel$ListState = ordinals;
    }
}
