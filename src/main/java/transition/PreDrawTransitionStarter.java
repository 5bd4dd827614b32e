/*
 * Completes a transition that TransitionManager.startTransition scheduled: startTransition adds
 * the scene root to pendingSceneRoots, pauses the root's running transitions, captures values and
 * registers this object as both pre-draw and attach-state listener. On the first pre-draw after
 * that, onPreDraw unregisters itself, records the transition in the per-thread running-transitions
 * map, takes the second capture, pairs start and end values, cancels clashing animators and
 * creates and starts the new ones. If the root detaches first, onViewDetachedFromWindow undoes the
 * scheduling instead.
 */
package transition;

import android.animation.Animator;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import collection.ArrayMap;
import collection.LongSparseMap;
import collection.SimpleArrayMap;
import app.core.MessageQueueHelper;

import java.util.ArrayList;
import java.util.Iterator;

public final class PreDrawTransitionStarter implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public Transition transition;
    public ViewGroup sceneRoot;

    @Override
    public final boolean onPreDraw() {
        Transition transition = this.transition;
        ViewGroup sceneRoot = this.sceneRoot;
        // Both listeners are removed first so this runs once per scheduling, whatever happens
        // below.
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        sceneRoot.removeOnAttachStateChangeListener(this);
        // remove returns false when the root is no longer pending, and then nothing is started;
        // returning true still lets the frame draw.
        if (TransitionManager.pendingSceneRoots.remove(sceneRoot)) {
            ArrayMap runningTransitions = TransitionManager.getRunningTransitions();
            ArrayList arrayList = (ArrayList) runningTransitions.get(sceneRoot);
            // The copy is taken before the new transition is added, so only the older transitions
            // paused by changeScene are resumed below.
            ArrayList arrayList2 = null;
            if (arrayList == null) {
                arrayList = new ArrayList();
                runningTransitions.put(sceneRoot, arrayList);
            } else if (arrayList.size() > 0) {
                arrayList2 = new ArrayList(arrayList);
            }
            arrayList.add(transition);
            LocalDataStore localDataStore = new LocalDataStore(this, runningTransitions);
            Transition transition2 = (Transition) transition;
            transition2.addListener(localDataStore);
            // Capture with false, taken now that layout has changed; it pairs with the capture
            // changeScene made with true when the transition was scheduled.
            transition2.captureValues(sceneRoot, false);
            if (arrayList2 != null) {
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    ((Transition) it2.next()).resume(sceneRoot);
                }
            }
            // Index i of startValuesList and endValuesList always forms one pair, because every
            // add below touches both lists, with null for a missing side.
            transition2.startValuesList = new ArrayList();
            transition2.endValuesList = new ArrayList();
            MessageQueueHelper messageQueueHelper = transition2.startValues;
            MessageQueueHelper messageQueueHelper2 = transition2.endValues;
            // Matching removes each paired view from simpleArrayMap and simpleArrayMap2, so after
            // the loop they hold only views left unpaired.
            SimpleArrayMap simpleArrayMap = new ArrayMap((ArrayMap) messageQueueHelper.viewValues);
            SimpleArrayMap simpleArrayMap2 = new ArrayMap((ArrayMap) messageQueueHelper2.viewValues);
            int i = 0;
            // matchOrder codes: 1 pairs the same view instance, 2 equal nameValues keys, 3 equal
            // idValues keys, 4 equal itemIdValues keys, any other value does nothing. Each pass
            // removes what it pairs, so earlier entries win: with order {2, 1}, a view paired by
            // name is no longer available to the instance pass.
            while (true) {
                int[] iArr = transition2.matchOrder;
                if (i >= iArr.length) {
                    break;
                }
                int i2 = iArr[i];
                if (i2 == 1) {
                    // Walks backwards because removeAt shifts later entries down, which keeps the
                    // indices not yet visited valid.
                    for (int size = simpleArrayMap.size - 1; size >= 0; size--) {
                        View view = (View) simpleArrayMap.keyAt(size);
                        if (view != null && transition2.isValidTarget(view)) {
                            TransitionValues transitionValues = (TransitionValues) simpleArrayMap2.remove(view);
                            // A start entry is paired only when the same view has values in the
                            // end map and that entry's view is also a valid target.
                            if (transitionValues != null && transition2.isValidTarget(transitionValues.view)) {
                                TransitionValues transitionValues2 = (TransitionValues) simpleArrayMap.removeAt(size);
                                transition2.startValuesList.add(transitionValues2);
                                transition2.endValuesList.add(transitionValues);
                            }
                        }
                    }
                } else if (i2 != 2) {
                    if (i2 == 3) {
                        SparseArray sparseArray = (SparseArray) messageQueueHelper.idValues;
                        SparseArray sparseArray2 = (SparseArray) messageQueueHelper2.idValues;
                        int size2 = sparseArray.size();
                        // Iterates the idValues array, which is not modified here, so forward
                        // iteration is fine while the value maps shrink; a pair needs both views
                        // to still have values, so views paired by an earlier pass are skipped.
                        for (int i3 = 0; i3 < size2; i3++) {
                            View view2 = (View) sparseArray.valueAt(i3);
                            if (view2 != null && transition2.isValidTarget(view2)) {
                                View endView2 = (View) sparseArray2.get(sparseArray.keyAt(i3));
                                if (endView2 != null && transition2.isValidTarget(endView2)) {
                                    TransitionValues transitionValues3 = (TransitionValues) simpleArrayMap.get(view2);
                                    TransitionValues transitionValues4 = (TransitionValues) simpleArrayMap2.get(endView2);
                                    if (!(transitionValues3 == null || transitionValues4 == null)) {
                                        transition2.startValuesList.add(transitionValues3);
                                        transition2.endValuesList.add(transitionValues4);
                                        simpleArrayMap.remove(view2);
                                        simpleArrayMap2.remove(endView2);
                                    }
                                }
                            }
                        }
                    } else if (i2 == 4) {
                        LongSparseMap longSparseMap = (LongSparseMap) messageQueueHelper.itemIdValues;
                        LongSparseMap longSparseMap2 = (LongSparseMap) messageQueueHelper2.itemIdValues;
                        // Same pairing as the id pass, keyed by the long keys of itemIdValues.
                        int k = longSparseMap.size();
                        for (int i4 = 0; i4 < k; i4++) {
                            View view3 = (View) longSparseMap.valueAt(i4);
                            if (view3 != null && transition2.isValidTarget(view3)) {
                                View endView3 = (View) longSparseMap2.get(longSparseMap.keyAt(i4));
                                if (endView3 != null && transition2.isValidTarget(endView3)) {
                                    TransitionValues transitionValues5 = (TransitionValues) simpleArrayMap.get(view3);
                                    TransitionValues transitionValues6 = (TransitionValues) simpleArrayMap2.get(endView3);
                                    if (!(transitionValues5 == null || transitionValues6 == null)) {
                                        transition2.startValuesList.add(transitionValues5);
                                        transition2.endValuesList.add(transitionValues6);
                                        simpleArrayMap.remove(view3);
                                        simpleArrayMap2.remove(endView3);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Pairs start and end views stored under the same nameValues key, again only
                    // when both still have unpaired values.
                    SimpleArrayMap simpleArrayMap3 = (ArrayMap) messageQueueHelper.nameValues;
                    SimpleArrayMap simpleArrayMap4 = (ArrayMap) messageQueueHelper2.nameValues;
                    int size3 = simpleArrayMap3.size;
                    for (int i5 = 0; i5 < size3; i5++) {
                        View view4 = (View) simpleArrayMap3.valueAt(i5);
                        if (view4 != null && transition2.isValidTarget(view4)) {
                            View endView4 = (View) simpleArrayMap4.get(simpleArrayMap3.keyAt(i5));
                            if (endView4 != null && transition2.isValidTarget(endView4)) {
                                TransitionValues transitionValues7 = (TransitionValues) simpleArrayMap.get(view4);
                                TransitionValues transitionValues8 = (TransitionValues) simpleArrayMap2.get(endView4);
                                if (!(transitionValues7 == null || transitionValues8 == null)) {
                                    transition2.startValuesList.add(transitionValues7);
                                    transition2.endValuesList.add(transitionValues8);
                                    simpleArrayMap.remove(view4);
                                    simpleArrayMap2.remove(endView4);
                                }
                            }
                        }
                    }
                }
                i++;
            }
            // Leftover start values get a null end, then leftover end values a null start; invalid
            // targets are dropped.
            for (int i6 = 0; i6 < simpleArrayMap.size; i6++) {
                TransitionValues transitionValues9 = (TransitionValues) simpleArrayMap.valueAt(i6);
                if (transition2.isValidTarget(transitionValues9.view)) {
                    transition2.startValuesList.add(transitionValues9);
                    transition2.endValuesList.add(null);
                }
            }
            for (int i7 = 0; i7 < simpleArrayMap2.size; i7++) {
                TransitionValues transitionValues10 = (TransitionValues) simpleArrayMap2.valueAt(i7);
                if (transition2.isValidTarget(transitionValues10.view)) {
                    transition2.endValuesList.add(transitionValues10);
                    transition2.startValuesList.add(null);
                }
            }
            // Walks the global animator map backwards because entries may be removed inside the
            // loop.
            SimpleArrayMap runningAnimators = Transition.getRunningAnimators();
            int size4 = runningAnimators.size;
            WindowId windowId = sceneRoot.getWindowId();
            for (int i8 = size4 - 1; i8 >= 0; i8--) {
                Animator animator = (Animator) runningAnimators.keyAt(i8);
                if (animator != null) {
                    AnimationInfo animationInfo = (AnimationInfo) runningAnimators.get(animator);
                    if (animationInfo != null) {
                        Transition transition3 = animationInfo.transition;
                        View view5 = animationInfo.view;
                        // Only animators on views in the same window as the scene root are
                        // considered.
                        if (view5 != null && windowId.equals(animationInfo.windowId)) {
                            TransitionValues transitionValues11 = animationInfo.values;
                            TransitionValues currentStart = transition2.getTransitionValues(view5, true);
                            TransitionValues currentEnd = transition2.getMatchedTransitionValues(view5, true);
                            // When both lookups return null, the view's entry in
                            // endValues.viewValues is used instead.
                            if (currentStart == null && currentEnd == null) {
                                currentEnd = (TransitionValues) ((ArrayMap) transition2.endValues.viewValues).get(view5);
                            }
                            // A clash needs values for the view in this transition and
                            // isTransitionRequired on the old animator's stored values against
                            // currentEnd.
                            if ((currentStart != null || currentEnd != null) && transition3.isTransitionRequired(transitionValues11, currentEnd)) {
                                ArrayList arrayList3 = transition3.currentAnimators;
                                Transition rootTransition = transition3.getRootTransition();
                                // If the old transition's root has bannerData, its animator is
                                // cancelled and dropped; when that empties its currentAnimators,
                                // listeners get CANCEL and, once only thanks to ended, END.
                                if (rootTransition.bannerData != null) {
                                    animator.cancel();
                                    arrayList3.remove(animator);
                                    runningAnimators.remove(animator);
                                    if (arrayList3.size() == 0) {
                                        transition3.notifyListeners(transition3, TransitionStage.CANCEL, false);
                                        if (!transition3.ended) {
                                            transition3.ended = true;
                                            transition3.notifyListeners(transition3, TransitionStage.END, false);
                                        }
                                    }
                                } else if (!animator.isRunning() && !animator.isStarted()) {
                                    runningAnimators.remove(animator);
                                } else {
                                    animator.cancel();
                                }
                            }
                        }
                    }
                }
            }
            transition2.createAnimators(sceneRoot, transition2.startValues, transition2.endValues, transition2.startValuesList, transition2.endValuesList);
            // bannerData null means the normal path; otherwise, from UPSIDE_DOWN_CAKE on,
            // animators are prepared for seeking instead of run.
            if (transition2.bannerData == null) {
                transition2.runAnimators();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                transition2.prepareAnimatorsForSeeking();
                BannerData bannerData = transition2.bannerData;
                TransitionSet transitionSet = bannerData.transitionSet;
                // Seeks to play time 0, or to 1 when totalDuration is 0; the previous
                // currentPlayTime is passed along and then replaced. Example: totalDuration 0
                // gives setCurrentPlayTime(1, old) and currentPlayTime becomes 1.
                long j = 0;
                if (transitionSet.totalDuration == j) {
                    j = 1;
                }
                transitionSet.setCurrentPlayTime(j, bannerData.currentPlayTime);
                bannerData.currentPlayTime = j;
                transition2.bannerData.initialized = true;
            }
        }
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Detaching before the pre-draw cancels the scheduled start: listeners and the pending
        // entry go, every transition running on the root is resumed from the pause changeScene
        // applied, and clearValues(true) matches the true capture changeScene took.
        View view2 = this.sceneRoot;
        view2.getViewTreeObserver().removeOnPreDrawListener(this);
        view2.removeOnAttachStateChangeListener(this);
        TransitionManager.pendingSceneRoots.remove(view2);
        ArrayList arrayList = (ArrayList) TransitionManager.getRunningTransitions().get(view2);
        if (arrayList != null && arrayList.size() > 0) {
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                ((Transition) it2.next()).resume(view2);
            }
        }
        this.transition.clearValues(true);
    }
}
