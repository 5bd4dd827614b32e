/*
 * Reacts to splash screen updates from the fragment: with mode 0 it receives page states,
 * otherwise Boolean pause values. For page states, the event's first ordinal requests six
 * configuration keys from the view model. The second ordinal applies whichever configuration has
 * arrived in configurationApiState, dispatching on its ConfigKey type. Image base URL and reward
 * coin count go back to the view model. The force update version drives updateRequiredFlow, the
 * first launch preference and a non-cancellable dialog. The remaining keys are written to shared
 * preferences or to nationalMourningFlow, and action states are handed to the fragment's
 * handleEvent.
 */
package app.splash;

import androidx.fragment.app.FragmentActivity;

import androidx.appcompat.app.AlertDialog;

import app.codeless.ActionState;

import app.uimodel2.ActionUiModel;
import app.uimodel2.ConfigData;
import app.uimodel2.ConfigEmpty;
import app.uimodel2.ConfigurationUiModel;
import app.uimodel2.GlobalConfigurationsUiModel;
import app.uimodel2.SuccessUiModel;

import com.lorlemex.norlavik.namazmodule.view.base.DialogClickListener;

import config.ConfigKey;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

import selsano.view.R;
import selsano.view.features.splash.presentation.PageState;
import selsano.view.features.splash.presentation.SplashFragment;
import selsano.view.features.splash.presentation.SplashViewModel;

import kotlin.jvm.functions.Function1;
// Mode 0 reacts to page state updates, any other mode forwards the pause flag to the view model.
public final class SplashStateHandler implements Function1 {

    /**
     * Chosen at construction and fixed; 0 selects the PageState branch of invoke, any other value
     * the Boolean pause branch.
     */
    public final int mode;
    public final SplashFragment fragment;

    public SplashStateHandler(SplashFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object input) {
        switch (mode) {
            case 0: {
                PageState pageState = (PageState) input;
                SplashViewModel.Event event = pageState.event;
                SplashFragment fragment = this.fragment;
                // Dispatch is by enum ordinal, so reordering the Event constants changes which
                // branch runs.
                switch (event.ordinal()) {
                    case 0:
                        // The six requests are issued in a row with the same caller tag; each
                        // result is applied under the second event, where the success model's
                        // ConfigKey picks the branch.
                        fragment.getViewModel().fetchConfiguration(ConfigKey.IMAGE_BASE_URL, "SplashFragment");
                        fragment.getViewModel().fetchConfiguration(ConfigKey.FORCE_UPDATE_VERSION, "SplashFragment");
                        fragment.getViewModel().fetchConfiguration(ConfigKey.IS_NATIONAL_MOURNING, "SplashFragment");
                        fragment.getViewModel().fetchConfiguration(ConfigKey.AD_REWARD_COIN_COUNT, "SplashFragment");
                        fragment.getViewModel().fetchConfiguration(ConfigKey.CAPTURE_ALLOWED_EMAILS, "SplashFragment");
                        fragment.getViewModel().fetchConfiguration(ConfigKey.COACH_MARK_SETTINGS, "SplashFragment");
                        break;
                    case 1: {
                        ActionState settingsState = pageState.configurationApiState;
                        // An empty state does nothing and falls through to the final break of this
                        // event.
                        if (!(settingsState instanceof ConfigEmpty)) {
                            if (settingsState instanceof SuccessUiModel) {
                                ConfigurationUiModel settingsUiModel = ((SuccessUiModel) settingsState).uiModel;
                                // A null ui model or a null type skips every key branch and
                                // reaches the break after the switch.
                                ConfigKey type = settingsUiModel != null ? settingsUiModel.type : null;
                                if (type != null) {
                                    switch (type) {
                                        case IMAGE_BASE_URL:
                                            fragment.getViewModel().onImageBaseUrl(settingsUiModel);
                                            break;
                                        case FORCE_UPDATE_VERSION: {
                                            SplashViewModel viewModel = fragment.getViewModel();
                                            ConfigData configData = settingsUiModel.data;
                                            GlobalConfigurationsUiModel globalConfigurationsUiModel;
                                            // When the config data, its global configurations or
                                            // the value is null, String.valueOf turns it into the
                                            // text null, which Integer.parseInt below rejects with
                                            // NumberFormatException.
                                            String value = String.valueOf((configData == null || (globalConfigurationsUiModel = configData.globalConfigurations) == null) ? null : globalConfigurationsUiModel.value);
                                            // Versions are compared as integers after removing the dots.
                                            boolean updateRequired = Integer.parseInt(value.replace(".", "")) > Integer.parseInt("6.2.1".replace(".", ""));
                                            // updateRequiredFlow receives the comparison result in both
                                            // outcomes, before any dialog is shown.
                                            viewModel.updateRequiredFlow.setValue(Boolean.valueOf(updateRequired));
                                            // With 6.2.1 reduced to 621, a remote 6.3.0 gives 630
                                            // and takes this branch while 6.1.9 gives 619 and does
                                            // not; digit count also counts, as 6.2.10 becomes
                                            // 6210.
                                            if (updateRequired) {
                                                // A required update sets IS_FIRST_LAUNCH back to
                                                // true; within this code only the no-update branch
                                                // below clears it.
                                                viewModel.preferencesManager.prefs.edit().putBoolean("IS_FIRST_LAUNCH", true).apply();
                                                String description = "";
                                                // The dialog title falls back to an empty string
                                                // when no description was delivered.
                                                if (configData != null && (globalConfigurationsUiModel = configData.globalConfigurations) != null && globalConfigurationsUiModel.description != null) {
                                                    description = globalConfigurationsUiModel.description;
                                                }
                                                FragmentActivity activity;
                                                // The dialog is built only while the fragment is
                                                // attached and has an activity, so a detached
                                                // fragment gets no prompt; setCancelable(false)
                                                // stops back presses and outside taps from
                                                // dismissing it.
                                                if (fragment.isAdded() && (activity = fragment.getActivity()) != null) {
                                                    new AlertDialog.Builder(activity).setTitle(description).setMessage(fragment.getString(R.string.force_update_dialog_description)).setCancelable(false).setPositiveButton(fragment.getString(R.string.force_update_positive_button), new DialogClickListener(fragment, 5)).create().show();
                                                }
                                            } else if (viewModel.preferencesManager.prefs.getBoolean("IS_FIRST_LAUNCH", true)) {
                                                // Runs only without a required update and when the
                                                // stored flag reads true, an absent key counting as
                                                // true; the flag is then cleared to false.
                                                viewModel.preferencesManager.prefs.edit().putBoolean("IS_FIRST_LAUNCH", false).apply();
                                            }
                                            break;
                                        }
                                        case IS_NATIONAL_MOURNING: {
                                            SplashViewModel viewModel2 = fragment.getViewModel();
                                            MutableStateFlow mutableStateFlow = viewModel2.nationalMourningFlow;
                                            Boolean bool = Boolean.FALSE;
                                            ConfigData configData2 = settingsUiModel.data;
                                            GlobalConfigurationsUiModel globalConfigurationsUiModel2;
                                            String value2 = (configData2 == null || (globalConfigurationsUiModel2 = configData2.globalConfigurations) == null) ? null : globalConfigurationsUiModel2.value;
                                            if (value2 != null) {
                                                // Boolean.parseBoolean yields true only for the text
                                                // true in any letter case; every other value, such
                                                // as 1 or yes, counts as false.
                                                boolean parseBoolean = Boolean.parseBoolean(value2);
                                                // The parsed value is both persisted under
                                                // is_national_mourning and published on the flow.
                                                viewModel2.preferencesManager.prefs.edit().putBoolean("is_national_mourning", parseBoolean).apply();
                                                mutableStateFlow.setValue(Boolean.valueOf(parseBoolean));
                                            } else {
                                                // With no value the flow is set to false and the
                                                // stored preference is left as it was.
                                                mutableStateFlow.setValue(bool);
                                            }
                                            break;
                                        }
                                        case AD_REWARD_COIN_COUNT:
                                            fragment.getViewModel().onRewardCoinCount(settingsUiModel);
                                            break;
                                        case CAPTURE_ALLOWED_EMAILS: {
                                            SplashViewModel viewModel3 = fragment.getViewModel();
                                            ConfigData configData3 = settingsUiModel.data;
                                            GlobalConfigurationsUiModel globalConfigurationsUiModel3;
                                            String value3 = (configData3 == null || (globalConfigurationsUiModel3 = configData3.globalConfigurations) == null) ? null : globalConfigurationsUiModel3.value;
                                            if (value3 != null) {
                                                // The raw string is stored unparsed; a missing value
                                                // leaves any earlier stored value unchanged.
                                                viewModel3.preferencesManager.prefs.edit().putString("capture_allowed_emails", value3).apply();
                                            }
                                            break;
                                        }
                                        case COACH_MARK_SETTINGS: {
                                            SplashViewModel viewModel4 = fragment.getViewModel();
                                            ConfigData configData4 = settingsUiModel.data;
                                            GlobalConfigurationsUiModel globalConfigurationsUiModel4;
                                            String value4 = (configData4 == null || (globalConfigurationsUiModel4 = configData4.globalConfigurations) == null) ? null : globalConfigurationsUiModel4.value;
                                            if (value4 != null) {
                                                // Same rule as the email key: stored only when
                                                // present, as raw text, under coach_mark_settings.
                                                viewModel4.preferencesManager.prefs.edit().putString("coach_mark_settings", value4).apply();
                                            }
                                            break;
                                        }
                                        default:
                                            break;
                                    }
                                }
                                // Ends the event branch after a success, so the ActionUiModel
                                // check below is reached only for states that are neither empty
                                // nor success.
                                break;
                            }
                            // Any state that is not empty, success or action throws
                            // NoWhenBranchMatchedException, as the Kotlin when it was written from.
                            if (!(settingsState instanceof ActionUiModel)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            // An action state is passed on unchanged for the fragment to handle.
                            fragment.handleEvent(((ActionUiModel) settingsState).action);
                        }
                        break;
                    }
                    // Events beyond the first two throw the same way.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // Every handled page state returns Unit, as Function1 requires a value.
                return Unit.INSTANCE;
            }
            default: {
                // A non-Boolean input throws ClassCastException here.
                boolean isValue = ((Boolean) input).booleanValue();
                SplashFragment fragment = this.fragment;
                // When the fragment is detached the value is dropped instead of being written to
                // pauseFlag.
                if (fragment.isAdded()) {
                    MutableStateFlow pauseFlag = fragment.getViewModel().pauseFlag;
                    pauseFlag.setValue(Boolean.valueOf(isValue));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
