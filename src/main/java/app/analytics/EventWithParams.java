/*
 * Named event paired with a Bundle of parameters, all held by TypedHolder.
 */
package app.analytics;

import android.os.Bundle;

public final class EventWithParams extends TypedHolder
{
    public EventWithParams(final String s, final Bundle bundle) {
        super(s, bundle);
    }
}
