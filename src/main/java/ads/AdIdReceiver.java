package ads;

import com.melrino.fenbenix.exo.source.AdIdCallback;

/** Receives the advertising id a Fenbenix source looked up (AdIdFetchTask, AdIdFutureCallback). */
public interface AdIdReceiver extends AdIdCallback {
}
