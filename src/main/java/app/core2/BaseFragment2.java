/*
 * Generic base fragment for screens hosted by MainActivity. It inflates a typed view binding
 * through a factory, exposes the host under several method names, and routes messages and errors.
 * Error text and thrown failures are shown through ErrorHandlerCoroutine work launched in the view
 * lifecycle scope, and only while the fragment is added and its state is unsaved. A static helper
 * asks Facebook to revoke the app's permissions and then logs out when the request completes.
 */
package app.core2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.RepeatOnLifecycleKt;

import java.util.concurrent.atomic.AtomicInteger;

import analytics.tracking.ErrorHandlerCoroutine;
import app.base.CollectingFragment;
import coroutines.CoroutineLauncher;
import androidx.viewbinding.ViewBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import selsano.view.core.MainActivity;

public abstract class BaseFragment2<VB extends ViewBinding> extends CollectingFragment {
    public VB binding;
    /**
     * Starts at 0, and nothing in this class changes it.
     */
    public final AtomicInteger errorDialogCount;
    public final Function3 inflaterFactory;

    public BaseFragment2(Function3 inflaterFactory)  {
        super();
        this.inflaterFactory = inflaterFactory;
        this.errorDialogCount = new AtomicInteger(0);
    }

    /**
     * Sends an asynchronous DELETE to the Graph API permissions edge for the current token.
     * LogoutCallback then logs out of LoginManager whatever the response says. With no token, no
     * request is sent and no logout happens.
     */
    public static void revokePermissions() {
        if (AccessToken.getCurrentAccessToken() == null) {
            return;
        }
        new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, new LogoutCallback()).executeAsync();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The factory must return a VB. The cast is unchecked, so a wrong type fails only later,
        // where binding is used as VB.
        VB inflated = (VB)this.inflaterFactory.invoke(layoutInflater, viewGroup, Boolean.valueOf(false));
        this.binding = inflated;
        return binding != null ? inflated.getRoot() : null;
    }

    public final MainActivity getActivityHost() {
        // requireActivity throws IllegalStateException while detached, and the cast throws
        // ClassCastException if the host is not a MainActivity.
        FragmentActivity activity = requireActivity();
        return (MainActivity)activity;
    }

    /** The host as MainActivity, or null while detached. */
    public final MainActivity getMainActivity() {
        return (MainActivity)getActivity();
    }

    public final MainActivity requireMainActivity() {
        return getActivityHost();
    }

    /** The same host, under the name the discover screen's state handler calls. */
    public final MainActivity mainActivity() {
        return getActivityHost();
    }

    @Override
    public final LoadingDialog getStore() {
        // Returns the value held by the host's loading-dialog holder. That dialog counts show and
        // hide calls, so nested users do not close each other's spinner.
        return getActivityHost().getLoadingDialog().getValue();
    }

    public final void showErrorMessage(String str) {
        if (isAdded() && !isStateSaved()) {
            // Waits until the view is RESUMED, then shows the error dialog (ErrorHandlerCoroutine
            // case 4, the task BranchingSuspendLambda's FRAGMENT_LIFECYCLE_ALT runs).
            LifecycleOwner owner = getViewLifecycleOwner();
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(owner), null, null, (Function2<Object, Continuation<? super Unit>, Object>) (scope, continuation) ->
                RepeatOnLifecycleKt.repeatOnLifecycle(owner, Lifecycle.State.RESUMED, new ErrorHandlerCoroutine(this, str, null, 4), continuation), 3);
        }
    }

    /** Shows the failure a call ended in (one of result's failure reasons) as a message. */
    public final void handleEvent(Throwable error) {
        if (isAdded() && !isStateSaved()) {
            // Unlike showErrorMessage, this launches at once instead of waiting for RESUMED. It
            // runs a single time and is cancelled together with the view lifecycle scope.
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),null, null, new ErrorHandlerCoroutine(error, this, null, 3), 3);
        }
    }

    /** handleEvent, under the name the screens' state handlers call. */
    public final void handleError(Throwable error) {
        handleEvent(error);
    }

    /** A short message through the host activity. */
    public final void showMessage(String message) {
        getActivityHost().showMessage(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding is public, so any caller that reads it after this point gets null.
        binding = null;
    }


}
