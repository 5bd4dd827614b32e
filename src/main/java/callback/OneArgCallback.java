package callback;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback (the bottom menu's selection listener, the playback-speed choice).
 */
public interface OneArgCallback extends Function1<Object, Object> {
}
