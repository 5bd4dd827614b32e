/*
 * Lists the references passed under the "referencesList" argument, one row per name, and opens a
 * tapped one in the in-app view. Clicks go from TitleAdapter back to handleItemClick, which
 * navigates with the reference's url and name. The back icon pops the back stack, and the
 * StateViewModel comes from the activity's factory, overridden below.
 */
package selsano.view.features.profile.presentation.references

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.os.bundleOf
import app.adapter.TitleAdapter
import app.ui.model.ReferenceAdapterUiModel
import app.viewmodel3.ReferencesBindingInflater
import selsano.view.R
import app.core2.BaseFragment2
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentReferencesBinding
import viewmodel.StateViewModel
import androidx.lifecycle.ViewModelProvider

@AndroidEntryPoint
class ReferencesFragment : BaseFragment2<FragmentReferencesBinding>(ReferencesBindingInflater) {

    /**
     * Renames the delegate's JVM getter so it cannot collide with the getViewModel() override
     * below.
     */
    @get:JvmName("viewModelLazy")
    private val viewModel: StateViewModel by viewModels()
    override fun getViewModel(): StateViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument yields an empty list, so the screen then shows no rows instead of
        // failing.
        val referenceList =
            arguments?.getParcelableArrayList<ReferenceAdapterUiModel>("referencesList") ?: arrayListOf()
        binding?.apply {
            // Clicks are matched back by name, so if two references share a name, or both have
            // none and map to an empty string, the first of them opens.
            rvReferencesList.run {
                // One row per reference name; a click opens that reference.
                adapter = TitleAdapter(referenceList.map { it.name.orEmpty() }) { name ->
                    referenceList.firstOrNull { it.name.orEmpty() == name }?.let { handleItemClick(it) }
                }
                layoutManager = LinearLayoutManager(requireContext())
            }
            ivBack.setOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    /** Opens the reference's page in the in-app view, titled with its name. */
    fun handleItemClick(reference: ReferenceAdapterUiModel) {
        // No NavOptions are passed, so the action's own options from the navigation graph apply.
        findNavController().navigate(
            R.id.action_referencesFragment_to_inAppViewFragment,
            bundleOf("url" to reference.url, "title" to reference.name),
            null
        )
    }

    /** The Hilt part of this fragment (no Hilt plugin runs here): its view model comes from the activity's Hilt factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
}
