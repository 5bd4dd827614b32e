package ads.omid;

import adsession.AdSession;

import java.util.ArrayList;

/**
 * The ad sessions of the process: every session from creation until finish (webSessions) and
 * those started and not finished (viewSessions).
 */
public final class SessionRegistry {
    public static final SessionRegistry instance = new SessionRegistry();

    public final ArrayList<AdSession> webSessions = new ArrayList<>();
    public final ArrayList<AdSession> viewSessions = new ArrayList<>();
}
