package ads.omid;

import android.content.Context;

/**
 * Process-wide holder; context stays null until something assigns it.
 */
public final class OmidContextProvider {
    public Context context;

    public static final OmidContextProvider instance = new OmidContextProvider();
}
