/*
 * Offers a static helper that builds a RemoteAction from its icon, title, description and pending
 * intent; prepare has an empty body.
 */
package app.pip;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.graphics.drawable.Icon;

public abstract class RemoteActions {

    public static void prepare() { }

    public static RemoteAction createRemoteAction(Icon icon, String title, String contentDescription, PendingIntent pendingIntent) {
        return new RemoteAction(icon, title, contentDescription, pendingIntent);
    }
}
