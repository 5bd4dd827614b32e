package welmerix.tracking;

import java.util.Observable;

/** Told about each request the tracker sends (its observers are counted after every send). */
public final class RequestObserver extends Observable {
}
