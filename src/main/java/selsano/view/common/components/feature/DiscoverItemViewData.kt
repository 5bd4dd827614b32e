package selsano.view.common.components.feature

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * stateLazy is declared in the body, so it is excluded from equals, hashCode and copy. A copy gets
 * its own fresh flow.
 */
data class DiscoverItemViewData(
    override val id: String,
    val title: String,
    val imageUrl: String,
    val actionType: Follow,
    val url: String?,
    var onClick: (Any?) -> Unit,
    var onClickIcon: (Any?, Any?) -> Unit
) : ContentActions {
    override fun primaryAction() {
        state?.update {
            actionType.j()
        }
    }

    override fun secondaryAction() {
        state?.update {
            actionType.f()
        }
    }

    override fun tertiaryAction() {
        state?.update {
            actionType.b()
        }
    }

    override fun quaternaryAction() {
        state?.update {
            actionType.m()
        }
    }

    /**
     * Created on first read and starts at the action type's state. The lazy value is never null, so every action's
     * update runs.
     */
    private val stateLazy = lazy {
        MutableStateFlow<ButtonState?>(actionType.k())
    }

    val state: MutableStateFlow<ButtonState?>?
        get() = stateLazy.value
}
