/*
 * Base fragment that gives subclasses a view model and a LoadingDialog, and starts StateFlow
 * collection tied to the fragment's view lifecycle. Each helper hands the flow and callback to
 * ShortsLoadCoroutine inside the view's lifecycleScope, so the work is cancelled when the view is
 * destroyed. collectWithFragment also wraps the collection in repeatOnLifecycle, while
 * collectInViewLifecycle and observe run it once for the view's whole life. The helpers read
 * getViewLifecycleOwner, so they must be called only while a view exists.
 */
package app.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.RepeatOnLifecycleKt;
import androidx.lifecycle.ViewModel;
import androidx.work.g_2;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

import app.galvanix.stream.LoadingStateProvider;


import app.core2.BaseFragment2;
import app.core2.LoadingDialog;

public abstract class CollectingFragment extends Fragment {

  public abstract ViewModel getViewModel();

  public abstract LoadingDialog getStore();

  /**
   * Static so it can serve any BaseFragment2; the owner is read once and reused for both the scope
   * and the repeatOnLifecycle call.
   */
  public static void collectWithFragment(
      BaseFragment2 fragment, StateFlow flow, kotlin.jvm.functions.Function1 onCollect) {
    LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
    // Collects only while the view is at least STARTED, restarting when it comes back.
    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, (Function2<Object, Continuation<? super Unit>, Object>) (scope, continuation) ->
        RepeatOnLifecycleKt.repeatOnLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED,
            (collectScope, collectContinuation) -> ShortsLoadCoroutineKt.ShortsLoadCoroutine(flow, 0, onCollect, collectContinuation),
            continuation), 3);
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
    // Launches the g_2 task, built with this fragment, in the view scope before the superclass
    // callback runs.
    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new g_2(this, null, 11), 3);
    super.onViewCreated(view, bundle);
  }

  /**
   * Unlike collectWithFragment, collection is not paused below STARTED; it runs until the view
   * scope is cancelled.
   */
  public final void collectInViewLifecycle(StateFlow flow, kotlin.jvm.functions.Function1 onCollect) {
    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null,
        (Function2<Object, Continuation<? super Unit>, Object>) (scope, continuation) -> ShortsLoadCoroutineKt.ShortsLoadCoroutine(flow, 0, onCollect, continuation), 3);
  }

  /** collectInViewLifecycle, under the name the feature fragments call. */
  public final void observe(StateFlow flow, kotlin.jvm.functions.Function1 onCollect) {
    collectInViewLifecycle(flow, onCollect);
  }
}
