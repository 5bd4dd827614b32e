/*
 * Loads the message list through MessageViewModel and shows it in a RecyclerView. onViewCreated
 * starts the request and then observes messagesModel, so every status the view model emits drives
 * the screen. LOADING shows a progress dialog, SUCCESS and ERROR dismiss it, and SUCCESS with data
 * installs a fresh adapter.
 */
package com.lorlemex.norlavik.namazmodule.view.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorlemex.norlavik.namazmodule.databinding.FragmentMessagesBinding
import com.lorlemex.norlavik.namazmodule.networkModule.Status
import com.lorlemex.norlavik.namazmodule.view.base.BaseFragment
import com.lorlemex.norlavik.namazmodule.view.base.dismissProgressBarDialog
import com.lorlemex.norlavik.namazmodule.view.base.showProgressBarDialog
import com.lorlemex.norlavik.namazmodule.viewModel.MessageViewModel

class MessagesFragment : BaseFragment() {
    private lateinit var binding: FragmentMessagesBinding

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes of
     * the fragment's view.
     */
    private val viewModel: MessageViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMessagesBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request runs each time the view is created, including when the fragment comes back
        // from the back stack.
        viewModel.getMessages()
        observeData()
    }

    private fun observeData() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is never touched without a view.
        viewModel.messagesModel.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        dismissProgressBarDialog()
                        // If data is null, the list keeps its previous adapter and nothing else is
                        // shown.
                        it.data?.also { messageList ->
                            binding.messageRecyclerview.layoutManager = LinearLayoutManager(context)
                            // Each successful emission replaces both the layout manager and the
                            // adapter, so the list is rebuilt from scratch.
                            binding.messageRecyclerview.adapter = MessagesAdapter(messageList, requireActivity())
                        }
                    }

                    Status.ERROR -> {
                        dismissProgressBarDialog()
                    }

                    Status.LOADING -> {
                        showProgressBarDialog(requireContext())
                    }
                }
            }
        }
    }
}
