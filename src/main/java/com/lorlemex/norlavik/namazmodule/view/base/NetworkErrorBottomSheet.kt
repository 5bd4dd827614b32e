/*
 * Shows a bottom sheet for network failures whose buttons run caller-supplied callbacks and then
 * close it. A flag switches between two modes: in location mode the sheet cannot be cancelled and
 * offers try again and close app; otherwise it offers try again and a plain close.
 */
package com.lorlemex.norlavik.namazmodule.view.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorlemex.norlavik.namazmodule.databinding.BottomSheetNetworkErrorBinding

class NetworkErrorBottomSheet(
    val tryAgainButtonClick: () -> Unit = {},
    val appCloseButtonClick: () -> Unit = {},
    private val dismissListener: () -> Unit = {},
    private val isLocationScreen: Boolean = false,
) : BottomSheetDialogFragment() {

    // Set in onCreateView and read in onViewCreated; reading it earlier throws.
    private lateinit var binding: BottomSheetNetworkErrorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system: its callbacks were not kept, so the sheet closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (isLocationScreen) {
            // Back press and outside taps no longer close the sheet, leaving its buttons as the
            // only way out.
            isCancelable = false
        }
        binding = BottomSheetNetworkErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        dismissListener()
    }

    // The dismiss callback also runs on every pause, even while the sheet stays visible, so
    // together with onDismiss it may run more than once per showing.
    override fun onPause() {
        super.onPause()
        dismissListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isLocationScreen) binding.closeButton.visibility = View.GONE
        else {
            binding.appCloseButton.visibility = View.GONE
        }
        binding.apply {
            tryAgainButton.setOnClickListener {
                tryAgainButtonClick()
                dismiss()
            }
            appCloseButton.setOnClickListener {
                appCloseButtonClick()
                dismiss()
            }
            closeButton.setOnClickListener {
                dismiss()
            }
        }
    }
}
