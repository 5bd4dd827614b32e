package ads.omid;

import android.content.Context;

/**
 * Process-wide holder; context stays null until something assigns it.
 */
public final class OmidContextProvider {
    public Context context;

    public static final OmidContextProvider instance = new OmidContextProvider();
    /** The same holder under the name the SDK's start-up reads. */
    public static final OmidContextProvider INSTANCE = instance;
}
