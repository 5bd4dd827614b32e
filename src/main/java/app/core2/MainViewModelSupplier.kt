package app.core2

import selsano.view.core.MainActivity

/**
 * Supplies the activity's view model factory, store or creation extras, chosen by [index].
 */
class MainViewModelSupplier(
    private val activity: MainActivity,
    private val index: Int,
) : Function0<Any?> {
    /**
     * Indices repeat in threes: 0 and 3 give the factory, 1 and 4 the store, and 2 and 5 or above
     * the creation extras.
     */
    override fun invoke(): Any? =
        when (index) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            2 -> activity.defaultViewModelCreationExtras
            3 -> activity.defaultViewModelProviderFactory
            4 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
}
