/*
 * Shows a list of names loaded through NamesViewModel. onViewCreated starts the load and then
 * subscribes to namesModel, whose status drives a progress dialog and, on success, fills the
 * RecyclerView. The binding is inflated in onCreateView and must exist before the observer runs.
 */
package com.lorlemex.norlavik.namazmodule.view.names

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorlemex.norlavik.namazmodule.databinding.FragmentNamesBinding
import com.lorlemex.norlavik.namazmodule.networkModule.Status
import com.lorlemex.norlavik.namazmodule.view.base.BaseFragment
import com.lorlemex.norlavik.namazmodule.view.base.dismissProgressBarDialog
import com.lorlemex.norlavik.namazmodule.view.base.showProgressBarDialog
import com.lorlemex.norlavik.namazmodule.viewModel.NamesViewModel

class NamesFragment : BaseFragment() {

    private lateinit var binding: FragmentNamesBinding
    private val viewModel: NamesViewModel by viewModels()

    private fun observeData() {
        // Observing with viewLifecycleOwner ties the subscription to the fragment's view rather
        // than the fragment, so updates do not reach a binding whose view is gone.
        viewModel.namesModel.observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                Status.SUCCESS -> {
                    dismissProgressBarDialog()
                    resource?.data?.let { names ->
                        binding.namesRecyclerview.layoutManager = LinearLayoutManager(context)
                        // The list is ordered by id whatever order the response uses, for example
                        // ids 3, 1, 2 are shown as 1, 2, 3.
                        val sortedNames = names.sortedBy { it.id }
                        val adapter = NamesAdapter(sortedNames, requireActivity())
                        binding.namesRecyclerview.adapter = adapter
                    }
                }

                // On error only the dialog is closed, so the list keeps whatever adapter it
                // already had.
                Status.ERROR -> {
                    dismissProgressBarDialog()
                }

                Status.LOADING -> {
                    showProgressBarDialog(requireContext())
                }

                else -> { }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNamesBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.getNames()
        observeData()
    }
}
