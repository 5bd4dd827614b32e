package androidx.lifecycle;

import android.view.View;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The lifecycle coroutine helpers the fragments and view models call, handing on to lifecycle-ktx. */
public final class e1 {
    private e1() {
    }

    /** The view model's scope. */
    public static CoroutineScope g(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** The owner's lifecycle scope. */
    public static LifecycleCoroutineScope e(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** The lifecycle owner set on the view or an ancestor, or null. */
    public static LifecycleOwner d(View view) {
        return ViewTreeLifecycleOwner.get(view);
    }

    /** Runs block each time the owner reaches state, until it is destroyed. */
    public static Object i(LifecycleOwner owner, Lifecycle.State state, Function2 block, Continuation continuation) {
        return RepeatOnLifecycleKt.repeatOnLifecycle(owner, state, block, continuation);
    }
}
