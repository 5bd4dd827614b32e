/*
 * Disposable handle whose dispose removes the stored FrameRunnable from the owner's handler, so a
 * callback still queued there will not run.
 */
package app.frame;


import coroutines.FrameRunnable;

public final class CallbackRemover implements kotlinx.coroutines.DisposableHandle {
    public final HandlerOwner owner;
    public final FrameRunnable callback;

    public CallbackRemover(HandlerOwner handlerOwner, FrameRunnable frameRunnable) {
        this.owner = handlerOwner;
        this.callback = frameRunnable;
    }

    @Override
    public final void dispose() {
        FrameRunnable callback = this.callback;
        this.owner.handler.removeCallbacks(callback);
    }
}
