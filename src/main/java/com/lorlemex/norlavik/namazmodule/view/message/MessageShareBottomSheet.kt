/*
 * Shows one message's image and text in a bottom sheet and lets the user share it either as text
 * or as a screenshot. The content and image URL start from the constructor's MessageModel and are
 * copied into mutable fields. onSaveInstanceState writes those fields to the Bundle and onCreate
 * reads them back, so a recreated sheet shows the saved values rather than the constructor
 * default. onViewCreated binds the views, then expands the sheet to the full screen height. The
 * share button opens a dialog whose callbacks lead to shareMessageText or shareScreenshot.
 */
package com.lorlemex.norlavik.namazmodule.view.message

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.databinding.BottomSheetShareMessageBinding
import com.lorlemex.norlavik.namazmodule.model.MessageModel
import com.lorlemex.norlavik.namazmodule.view.base.downloadFromUrl
import com.lorlemex.norlavik.namazmodule.view.base.getScreenShotFromView
import com.lorlemex.norlavik.namazmodule.view.base.shareImage
import com.lorlemex.norlavik.namazmodule.view.base.shareTextWithSubject
import com.lorlemex.norlavik.namazmodule.view.base.showShareVerseDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MessageShareBottomSheet(
    val message: MessageModel = MessageModel(0, "", "")
) : BottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetShareMessageBinding
    /**
     * These are mutable copies so that onCreate can overwrite them from saved state; the views and
     * share actions read these fields, not message.
     */
    private var messageContent = message.content
    private var messageImageUrl = message.imageUrl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only non-null saved strings replace the fields; on first creation savedInstanceState is
        // null and the constructor values stay.
        savedInstanceState?.getString(KEY_MESSAGE_CONTENT)?.let { messageContent = it }
        savedInstanceState?.getString(KEY_MESSAGE_IMAGE_URL)?.let { messageImageUrl = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The keys must match the ones read in onCreate, or restored sheets fall back to the
        // constructor values.
        outState.putString(KEY_MESSAGE_CONTENT, messageContent)
        outState.putString(KEY_MESSAGE_IMAGE_URL, messageImageUrl)
    }

    @Suppress("DEPRECATION")
    private fun getWindowHeight(): Int {
        // Screen height in pixels from the default display metrics
        val displayMetrics = DisplayMetrics()
        // requireActivity throws if the fragment is not attached, so this is only safe to call
        // from view callbacks such as onViewCreated.
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetShareMessageBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.closeImage.setOnClickListener { dismiss() }
        binding.haditImage.downloadFromUrl(messageImageUrl, binding.shimmerViewContainer)
        binding.shareTextView.text = messageContent
        binding.shareButton.setOnClickListener { onShareClicked() }

        // The safe cast yields null if the view is missing or is not a FrameLayout, and then the
        // expand and resize steps are skipped.
        val bottomSheet = dialog?.findViewById<View>(selsano.view.R.id.design_bottom_sheet) as? FrameLayout
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            // Update layout params with calculated height
            val layoutParams = it.layoutParams
            val windowHeight = getWindowHeight()
            // For example, on a screen 2400 pixels tall the sheet's height becomes 2400;
            // reassigning layoutParams below makes the view apply the new height.
            layoutParams?.height = windowHeight
            it.layoutParams = layoutParams
        }
    }

    fun shareMessageText() {
        shareTextWithSubject(
            requireContext(),
            getString(R.string.friday_messages),
            messageContent
        )
    }

    fun shareScreenshot() {
        // The bitmap is captured from shareComponent at click time, so it holds whatever image and
        // text are shown then.
        shareImage(
            getScreenShotFromView(
                binding.shareComponent
            ),
            requireContext()
        )
    }

    fun onShareClicked() {
        // The callbacks are passed in order: text share first, screenshot share last; which dialog
        // option runs which callback is decided by showShareVerseDialog.
        showShareVerseDialog(
            requireContext(),
            ::shareMessageText,
            { Unit },
            ::shareScreenshot,
        )
    }

    private companion object {
        const val KEY_MESSAGE_CONTENT = "message_content"
        const val KEY_MESSAGE_IMAGE_URL = "message_image_url"
    }
}
