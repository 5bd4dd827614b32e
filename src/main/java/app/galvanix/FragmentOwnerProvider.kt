/*
 * Returns, by mode, the host activity's view model store, default creation extras or default
 * factory; mode 3 and any other mode return the fragment itself.
 */
package app.galvanix

import selsano.view.features.dshortspage.presentation.home.GalvaNixHomeFragment

class FragmentOwnerProvider(
    private val fragment: GalvaNixHomeFragment,
    private val mode: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (mode) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment
            else -> fragment
        }

    }

}
