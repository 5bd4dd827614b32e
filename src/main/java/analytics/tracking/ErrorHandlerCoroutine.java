/*
 * Runs error reporting and event queueing as one suspend-lambda object whose branch is fixed by
 * caseIndex. A launcher calls invoke with a coroutine scope and a continuation. invoke calls
 * create, which copies first and second into a new instance with the same caseIndex, then runs
 * that copy's invokeSuspend directly. invokeSuspend checks the incoming result first and then does
 * its branch's work without suspending. The shared state lives outside this class: case 0 edits
 * the queue's events list under that list's lock, and the dialog cases raise a counter kept on the
 * fragment, so repeated errors show only one dialog.
 */
package analytics.tracking;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.obsalio.s_2;

import app.action.ActionRunner;
import app.core2.BaseBottomSheetFragment;
import app.core2.BaseFragment2;
import app.core2.ErrorDialogFragment;
import app.coroutines.CoroutineState;

import model.AnalyticsEvent;
import analytics2.StoredEvent;

import result.AuthFailure;
import result.IoFailure;
import result.NoInternetFailure;
import result.ServerErrorFailure;
import result.UnreachableFailure;

import coroutine.impl.ArityLambda;

import coroutines.CoroutineLauncher;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;
import selsano.view.R;
import selsano.view.core.ApiErrorModel;

import app.result.CoroutineResults;

import java.util.ArrayList;
import java.util.UUID;

/**
 * One suspend lambda class serves five cases, chosen by caseIndex. 0 stores an analytics event in
 * a queue. 1 and 3 turn a call's failure (one of result's failure reasons) into a message on a
 * bottom sheet or a fragment. 2 and 4 show an error dialog. The types held in first and second
 * depend on caseIndex.
 */
public final class ErrorHandlerCoroutine extends ArityLambda implements Function2<Object, Object, Object> {

    /**
     * Picks the branch in create and invokeSuspend. The values 0 to 3 name their own cases, and
     * any other value takes the default branch, which create rebuilds with caseIndex 4.
     */
    public final int caseIndex;
    /**
     * Holds the EventQueue in case 0, the Throwable in cases 1 and 3, and the target fragment in
     * case 2 and the default case.
     */
    public final Object first;
    /**
     * Holds the AnalyticsEvent in case 0, the fragment to notify in cases 1 and 3, and the dialog
     * message String in case 2 and the default case.
     */
    public final Object second;

    public ErrorHandlerCoroutine(Object first, Object second, Continuation completion, int caseIndex) {
        // Arity 2 matches Function2: the scope and the continuation that are passed to invoke.
        super(2, completion);
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The casts fail with ClassCastException here if first or second lacks the type its case
        // expects. The value argument, the scope, is not kept.
        switch (caseIndex) {
            case 0:
                return new ErrorHandlerCoroutine((EventQueue) first, (AnalyticsEvent) second, completion, 0);
            case 1:
                return new ErrorHandlerCoroutine((Throwable) first, (BaseBottomSheetFragment) second, completion, 1);
            case 2:
                return new ErrorHandlerCoroutine((BaseBottomSheetFragment) first, (String) second, completion, 2);
            case 3:
                return new ErrorHandlerCoroutine((Throwable) first, (BaseFragment2) second, completion, 3);
            default:
                return new ErrorHandlerCoroutine((BaseFragment2) first, (String) second, completion, 4);
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        int index = caseIndex;
        // The scope is cast even though create ignores it, so an argument that is not a scope
        // still fails here.
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) value;
        Continuation continuation = (Continuation) completion;
        switch (index) {
            case 0:
                // Each call makes a fresh instance and runs the body at once. No body ever
                // suspends, so kotlin.Unit is always returned and never the suspended marker.
                ErrorHandlerCoroutine coroutine = (ErrorHandlerCoroutine) create(coroutineScope, continuation);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            case 1:
                ErrorHandlerCoroutine coroutine1 = (ErrorHandlerCoroutine) create(coroutineScope, continuation);
                kotlin.Unit unit1 = kotlin.Unit.INSTANCE;
                coroutine1.invokeSuspend(unit1);
                return unit1;
            case 2:
                ErrorHandlerCoroutine coroutine2 = (ErrorHandlerCoroutine) create(coroutineScope, continuation);
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                coroutine2.invokeSuspend(unit2);
                return unit2;
            case 3:
                ErrorHandlerCoroutine coroutine3 = (ErrorHandlerCoroutine) create(coroutineScope, continuation);
                kotlin.Unit unit3 = kotlin.Unit.INSTANCE;
                coroutine3.invokeSuspend(unit3);
                return unit3;
            default:
                ErrorHandlerCoroutine coroutine4 = (ErrorHandlerCoroutine) create(coroutineScope, continuation);
                kotlin.Unit unit4 = kotlin.Unit.INSTANCE;
                coroutine4.invokeSuspend(unit4);
                return unit4;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (caseIndex) {
            case 0: {
                CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
                // Checked before any work, so a failure result stops the branch before the queue
                // or a fragment is touched.
                CoroutineResults.throwOnFailure(result);
                EventQueue queue = (EventQueue) first;
                ArrayList events = queue.events;
                AnalyticsEvent event = (AnalyticsEvent) second;
                // Locks the events list itself, so the add, the trim and persist happen as one
                // step for any other code that also locks this list.
                synchronized (events) {
                    // Each stored event gets a random UUID and the current wall-clock time in
                    // milliseconds.
                    queue.events.add(new StoredEvent(UUID.randomUUID().toString(), event, System.currentTimeMillis(), 0));
                    // Drop the oldest events once the queue exceeds its limit
                    if (queue.events.size() > queue.maxSize) {
                        // With maxSize 100 and 103 events after the add, excess is 3 and index 0
                        // is removed three times, which keeps the 100 newest. A maxSize of 0 drops
                        // the event that was just added.
                        int excess = queue.events.size() - queue.maxSize;
                        for (int i2 = 0; i2 < excess; i2++) {
                            queue.events.remove(0);
                        }
                    }
                    // Saved while the lock is still held, so the persisted copy matches the
                    // trimmed list.
                    EventQueue.persist(queue);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                BaseBottomSheetFragment baseBottomSheetFragment = (BaseBottomSheetFragment) second;
                CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
                CoroutineResults.throwOnFailure(result);
                Throwable apiResult = (Throwable) first;
                // A null error model or a null message falls back to the default error string.
                // IoFailure follows the same rule.
                if (apiResult instanceof ServerErrorFailure) {
                    ApiErrorModel model = ((ServerErrorFailure) apiResult).getModel();
                    String message;
                    // The message is assigned inside the condition. Short-circuiting skips
                    // getMessage when the model is null.
                    if (model == null || (message = model.getMessage()) == null) {
                        message = baseBottomSheetFragment.getString(R.string.default_error_message);
                    }
                    baseBottomSheetFragment.showMessage(message);
                } else if (apiResult instanceof IoFailure) {
                    String message2 = ((IoFailure) apiResult).getMessage();
                    if (message2 == null) {
                        message2 = baseBottomSheetFragment.getString(R.string.default_error_message);
                    }
                    baseBottomSheetFragment.showMessage(message2);
                } else if (apiResult instanceof AuthFailure) {
                    // An auth failure shows no message. Work is launched only while the fragment
                    // is added, not removing, not detached and has not saved its state, so the
                    // view lifecycle owner is never asked for on a fragment that is leaving. In
                    // any other state the failure is ignored.
                    if (baseBottomSheetFragment.isAdded() && !baseBottomSheetFragment.isStateSaved() && !baseBottomSheetFragment.isRemoving() && !baseBottomSheetFragment.isDetached()) {
                        LifecycleOwner viewLifecycleOwner = baseBottomSheetFragment.getViewLifecycleOwner();
                        // The job runs in the view lifecycle scope, so it is cancelled when the
                        // fragment's view is destroyed.
                        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new s_2(baseBottomSheetFragment, null, 14), 3);
                    }
                } else if (apiResult instanceof UnreachableFailure) {
                    // Only an unreachable server gets its own string resource. Every other branch
                    // that is not an auth failure shows the server text, the IO text or the
                    // default message.
                    baseBottomSheetFragment.showMessage(baseBottomSheetFragment.getString(R.string.server_connection_issue));
                } else if (apiResult instanceof NoInternetFailure) {
                    // A no-internet failure carries no error model, so the default message shows.
                    baseBottomSheetFragment.showMessage(baseBottomSheetFragment.getString(R.string.default_error_message));
                } else {
                    // Any other Throwable lands here, and so does a null first, because instanceof
                    // is false for null.
                    baseBottomSheetFragment.showMessage(baseBottomSheetFragment.getString(R.string.default_error_message));
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
                CoroutineResults.throwOnFailure(result);
                BaseBottomSheetFragment baseBottomSheetFragment = (BaseBottomSheetFragment) first;
                // Only the first error shows a dialog
                if (BaseBottomSheetFragment.getErrorDialogCount(baseBottomSheetFragment).incrementAndGet() == 1) {
                    ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment((String) second, new ActionRunner(baseBottomSheetFragment, 27));
                    // Shown on the child fragment manager under the tag ErrorDialog, so the dialog
                    // belongs to this fragment.
                    errorDialogFragment.show(baseBottomSheetFragment.getChildFragmentManager(), "ErrorDialog");
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                // Follows the same rules as case 1, but the text goes to showErrorMessage on a
                // BaseFragment2.
                BaseFragment2 baseFragment2 = (BaseFragment2) second;
                CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
                CoroutineResults.throwOnFailure(result);
                Throwable apiResult = (Throwable) first;
                if (apiResult instanceof ServerErrorFailure) {
                    ApiErrorModel model = ((ServerErrorFailure) apiResult).getModel();
                    String destination;
                    if (model == null || (destination = model.getMessage()) == null) {
                        destination = baseFragment2.getString(R.string.default_error_message);
                    }
                    baseFragment2.showErrorMessage(destination);
                } else if (apiResult instanceof IoFailure) {
                    String message3 = ((IoFailure) apiResult).getMessage();
                    if (message3 == null) {
                        message3 = baseFragment2.getString(R.string.default_error_message);
                    }
                    baseFragment2.showErrorMessage(message3);
                } else if (apiResult instanceof AuthFailure) {
                    // Uses the same guard as case 1 before launching in the view lifecycle scope.
                    // Otherwise nothing happens for an auth failure.
                    if (baseFragment2.isAdded() && !baseFragment2.isStateSaved() && !baseFragment2.isRemoving() && !baseFragment2.isDetached()) {
                        LifecycleOwner viewLifecycleOwner2 = baseFragment2.getViewLifecycleOwner();
                        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner2), null, null, new s_2(baseFragment2, null, 15), 3);
                    }
                } else if (apiResult instanceof UnreachableFailure) {
                    baseFragment2.showErrorMessage(baseFragment2.getString(R.string.server_connection_issue));
                } else if (apiResult instanceof NoInternetFailure) {
                    // A no-internet failure carries no error model, so the default message shows.
                    baseFragment2.showErrorMessage(baseFragment2.getString(R.string.default_error_message));
                } else {
                    // Reached for Throwable types not listed above and for a null first.
                    baseFragment2.showErrorMessage(baseFragment2.getString(R.string.default_error_message));
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
                CoroutineResults.throwOnFailure(result);
                // Mirrors case 2, but reads the fragment's errorDialogCount field directly instead
                // of going through the static getter.
                BaseFragment2 baseFragment2 = (BaseFragment2) first;
                // Only the first error shows a dialog
                if (baseFragment2.errorDialogCount.incrementAndGet() == 1) {
                    ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment((String) second, new ActionRunner(baseFragment2, 28));
                    errorDialogFragment.show(baseFragment2.getChildFragmentManager(), "ErrorDialog");
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

}
