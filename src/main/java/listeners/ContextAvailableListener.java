package listeners;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Called once the activity has a context, before onCreate; the Hilt activities inject there.
 */
public interface ContextAvailableListener extends OnContextAvailableListener {
}
