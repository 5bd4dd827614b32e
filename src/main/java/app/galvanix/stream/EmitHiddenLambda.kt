/*
 * Calls em.d_2.c() and then emits a HIDE VisibilityEvent into the given MutableStateFlow; both
 * kinds do exactly this. It runs as a suspending coroutine block.
 */
package app.galvanix.stream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class EmitHiddenLambda(
    private val flow: MutableStateFlow<VisibilityEvent>,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                em.d_2.c()
                flow.emit(VisibilityEvent(Visibility.HIDE))
            }

            else -> {
                em.d_2.c()
                flow.emit(VisibilityEvent(Visibility.HIDE))
            }
        }
    }
}
