/*
 * Returns, by kind, the hosting activity's view model store (0), its creation extras (1) or its
 * factory (2), and the fragment itself for any other kind.
 */
package norvilor.callbacks

import selsano.view.features.norvilor.presentation.NorviLorFragment

class FragmentOwnerProvider(
    val fragment: NorviLorFragment,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // requireActivity throws an IllegalStateException when the fragment is not attached.
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
