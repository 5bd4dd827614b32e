/*
 * One listener class whose reaction depends on mode. Mode 1 drives a TransitionSet from its
 * children, starting it on the first child start and ending it when remainingCount reaches zero;
 * mode 2 runs the held transition's animators once the observed one ends; mode 0 removes a
 * cancelled child from the set.
 */
package transition;

public final class TransitionCallbackAdapter extends TransitionListener {
    public final int mode;
    public Transition transition;

    public TransitionCallbackAdapter() {
        // The no-argument form leaves transition null, so it must be assigned before any event
        // arrives.
        this.mode = 1;
    }

    public TransitionCallbackAdapter(Transition transition2, int i) {
        this.mode = i;
        this.transition = transition2;
    }

    @Override
    public void onTransitionEnd(Transition transition2) {
        switch (this.mode) {
            case 1:
                TransitionSet transitionSet = (TransitionSet) this.transition;
                // remainingCount must equal the number of children; with 3, the ends take it 3, 2,
                // 1, 0 and only the third ends the set, also clearing started so a later run can
                // start it again.
                transitionSet.remainingCount = transitionSet.remainingCount - 1;
                if (transitionSet.remainingCount == 0) {
                    transitionSet.started = false;
                    transitionSet.end();
                }
                transition2.removeListener(this);
                return;
            case 2:
                this.transition.runAnimators();
                transition2.removeListener(this);
                return;
            default:
                return;
        }
    }

    @Override
    public void onTransitionStart(Transition transition2) {
        switch (this.mode) {
            case 1:
                TransitionSet transitionSet = (TransitionSet) this.transition;
                if (!transitionSet.started) {
                    transitionSet.start();
                    transitionSet.started = true;
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onTransitionCancel(Transition transition2) {
        switch (this.mode) {
            case 0:
                TransitionSet transitionSet = (TransitionSet) this.transition;
                transitionSet.transitions.remove(transition2);
                // Once no active transitions remain, the set itself reports CANCEL and then END.
                if (!transitionSet.hasActiveTransitions()) {
                    transitionSet.notifyListeners(transitionSet, TransitionStage.CANCEL, false);
                    transitionSet.ended = true;
                    transitionSet.notifyListeners(transitionSet, TransitionStage.END, false);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
