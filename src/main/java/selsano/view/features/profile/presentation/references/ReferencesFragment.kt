package selsano.view.features.profile.presentation.references

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.ItemAdapter
import app.core2.BaseFragment2
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentReferencesBinding
import viewmodel.StateViewModel

@AndroidEntryPoint
class ReferencesFragment : BaseFragment2<FragmentReferencesBinding>(FragmentReferencesBinding::inflate) {

    private val viewModel: StateViewModel by viewModels()
    override fun getViewModel(): StateViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "referencesList" argument falls back to an empty list, so the adapter always
        // gets a list and simply shows no rows.
        val referenceList =
            arguments?.getParcelableArrayList<References>("referencesList") ?: arrayListOf()
        binding?.apply {
            profileReferenceList.run {
                adapter = ItemAdapter(referenceList, { handleItemClick(it) }, 6)
                layoutManager = LinearLayoutManager(requireContext())
            }
            backButton.setOnClickListener {
                // Back pops this screen off the navigation stack and returns to the previous
                // destination.
                findNavController().popBackStack()
            }
        }
    }
}
