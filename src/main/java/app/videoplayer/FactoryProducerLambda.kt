package app.videoplayer

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

/**
 * The factory of a view model scoped to owner: the owner's default factory when it has one, else
 * the fragment's (kind 0 the content view model, 1 the detail view model; both alike).
 */
class FactoryProducerLambda(
    private val fragment: Fragment,
    private val owner: Lazy<*>,
    private val kind: Int,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
