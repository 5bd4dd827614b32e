/*
 * Base bottom-sheet dialog fragment that inflates its view binding through a function supplied by
 * the subclass and drops the binding when the view is destroyed. A DialogShowListener is attached
 * to each dialog it creates. showMessage defers an error dialog until the view lifecycle is
 * resumed, and a static accessor exposes the fragment's AtomicInteger counter.
 */
package app.core2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.RepeatOnLifecycleKt;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import analytics.tracking.ErrorHandlerCoroutine;
import com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet.DialogShowListener;
import coroutines.CoroutineLauncher;
import androidx.viewbinding.ViewBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {
    private ViewBinding _binding;
    private final AtomicInteger errorDialogCount;
    /**
     * Called as (inflater, container, false) and returns the subclass's view binding.
     */
    private final Function3 inflater;

    public BaseBottomSheetFragment(Function3 inflate) {
        super();
        this.inflater = inflate;
        this.errorDialogCount = new AtomicInteger(0);
    }

    public static final AtomicInteger getErrorDialogCount(BaseBottomSheetFragment fragment) {
        return fragment.errorDialogCount;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogShowListener(1));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false keeps the root detached from the container, since the fragment manager
        // attaches the returned view itself.
        ViewBinding inflated = (ViewBinding)this.inflater.invoke(inflater, container, Boolean.valueOf(false));
        this._binding = inflated;
        return this._binding != null ? inflated.getRoot() : null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        _binding = null;
    }

    public final ViewBinding getBinding() {
        // Throws NullPointerException if called before onCreateView or after onDestroyView.
        Objects.requireNonNull(_binding);
        return  _binding;
    }

    public final void showMessage(String str) {
        // Does nothing once the fragment is detached or its state is saved. getViewLifecycleOwner
        // would also throw if no view exists.
        if (isAdded() && !isStateSaved()) {
            // Waits until the view is RESUMED, then shows the error dialog (ErrorHandlerCoroutine
            // case 2, the task BranchingSuspendLambda's FRAGMENT_LIFECYCLE runs).
            LifecycleOwner owner = getViewLifecycleOwner();
            // repeatOnLifecycle restarts the block each time the view returns to RESUMED and
            // cancels it when the view leaves that state. The view lifecycle scope ends all of
            // this when the view is destroyed.
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(owner), null, null, (Function2<Object, Continuation<? super Unit>, Object>) (scope, continuation) ->
                RepeatOnLifecycleKt.repeatOnLifecycle(owner, Lifecycle.State.RESUMED, new ErrorHandlerCoroutine(this, str, null, 2), continuation), 3);
        }
    }

}
