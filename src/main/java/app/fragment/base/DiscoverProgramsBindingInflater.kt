/*
 * Inflates the discover-programs layout and binds it to its generated view binding, as a function
 * of inflater, optional parent and attach flag.
 */
package app.fragment.base

import android.view.LayoutInflater
import android.view.ViewGroup
import selsano.view.R
import selsano.view.databinding.FragmentDiscoverProgramsBinding

internal object DiscoverProgramsBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentDiscoverProgramsBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentDiscoverProgramsBinding {
        val resource = R.layout.fragment_discover_programs
    
        // Inflates detached every time and adds the view itself only when asked, so attaching
        // needs a non-null container or the !! throws.
        val view = inflater.inflate(resource, container, false)
        
        if (attachToParent) {
            container!!.addView(view)
        }

        return FragmentDiscoverProgramsBinding.bind(
        view
        )
    }
}
