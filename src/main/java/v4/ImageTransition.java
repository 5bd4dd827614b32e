package v4;

import com.bumptech.glide.request.transition.Transition;

/** The transition a loaded image is shown with (Glide's Transition). */
public interface ImageTransition<R> extends Transition<R> {
}
