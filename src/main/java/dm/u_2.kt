package dm

import kotlin.coroutines.CoroutineContext

/**
 * Key of the coroutine-name context element v_2.
 */
class u_2 : CoroutineContext.Key<v_2>
