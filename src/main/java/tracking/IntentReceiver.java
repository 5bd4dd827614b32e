package tracking;

import android.content.Intent;

/** Handed each broadcast its receiver gets. */
public interface IntentReceiver {
    void handleIntent(Intent intent);
}
