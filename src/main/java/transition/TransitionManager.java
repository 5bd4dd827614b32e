/*
 * Schedules transitions on scene roots. startTransition accepts a root only when it is laid out
 * and not already pending, clones the transition, lets changeScene pause the root's running
 * transitions and take the first capture, and leaves the rest to a PreDrawTransitionStarter.
 * Running transitions are kept per thread in a map held only weakly.
 */
package transition;

import android.view.ViewGroup;

import collection.ArrayMap;
import scene.CurrentSceneHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import selsano.view.R;

public abstract class TransitionManager {
    public static final DefaultTransition DEFAULT_TRANSITION = new DefaultTransition();
    public static final ThreadLocal runningTransitionsHolder = new ThreadLocal();
    public static final ArrayList pendingSceneRoots = new ArrayList();

    public static void startTransition(ViewGroup viewGroup, Transition transition) {
        ArrayList arrayList = pendingSceneRoots;
        // A second call for a root already pending, or for a root not yet laid out, is ignored
        // entirely.
        if (!arrayList.contains(viewGroup) && viewGroup.isLaidOut()) {
            arrayList.add(viewGroup);
            if (transition == null) {
                transition = DEFAULT_TRANSITION;
            }
            Transition clone = transition.clone();
            changeScene(viewGroup, clone);
            // Cleared after changeScene, which still sees the old tag and calls
            // CurrentSceneHandler.onSceneSet when one was set.
            viewGroup.setTag(R.id.transition_current_scene, (Object) null);
            PreDrawTransitionStarter preDrawTransitionStarter = new PreDrawTransitionStarter();
            preDrawTransitionStarter.transition = clone;
            preDrawTransitionStarter.sceneRoot = viewGroup;
            viewGroup.addOnAttachStateChangeListener(preDrawTransitionStarter);
            viewGroup.getViewTreeObserver().addOnPreDrawListener(preDrawTransitionStarter);
        }
    }

    public static ArrayMap getRunningTransitions() {
        ThreadLocal threadLocal = runningTransitionsHolder;
        WeakReference weakReference2 = (WeakReference) threadLocal.get();
        // The map is reachable only through a WeakReference, so once collected a new empty map
        // replaces it and earlier entries are gone.
        ArrayMap arrayMap = weakReference2 != null ? (ArrayMap) weakReference2.get() : null;
        if (arrayMap != null) {
            return arrayMap;
        }
        ArrayMap arrayMap2 = new ArrayMap(0);
        threadLocal.set(new WeakReference(arrayMap2));
        return arrayMap2;
    }

    public static void changeScene(ViewGroup viewGroup, Transition transition) {
        ArrayMap runningTransitions = getRunningTransitions();
        ArrayList arrayList = (ArrayList) runningTransitions.get(viewGroup);
        if (arrayList != null && arrayList.size() > 0) {
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                ((Transition) it2.next()).pause(viewGroup);
            }
        }
        if (transition != null) {
            transition.captureValues(viewGroup, true);
        }
        if (viewGroup.getTag(R.id.transition_current_scene) == null) {
            return;
        }
        CurrentSceneHandler.onSceneSet();
    }
}
