/*
 * Shows one discover item: a cover image, a title and an action button whose look follows a state
 * flow held by the DiscoverItemViewData given to setData. The constructor inflates item_discover
 * and binds its required children, failing with the id of the first one that is absent. setData
 * has to run before the view is attached, because onAttachedToWindow reads viewModel to start
 * collecting its state while the lifecycle owner is at least STARTED. Each collected state resizes
 * the button through updateButtonLayout and is then emitted onward. Detaching runs one of the
 * item's actions, chosen by actionType, and cancels the collecting job.
 */
package selsano.view.common.components.feature

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.MultiLayoutBinding
import com.google.android.gms.internal.measurement.o8_2
import com.google.android.material.button.MaterialButton
import com.melvatec.pharmacysubapp.ui.view.pharmacy.adapter.ClickDispatcher
import errors.ErrorReporter
import a.AppUtils
import selsano.view.R
import selsano.view.common.components.core.RoundedImageView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.events.ViewFinder

class DiscoverItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * setData and updateButtonLayout cast firstView to the action button, thirdView to the cover
     * and fourthView to the title, matching the order the children are passed in init.
     */
    val binding: MultiLayoutBinding
    /**
     * Null until an attach finds both a state and a lifecycle owner. It is cancelled on detach and
     * replaced by the next attach.
     */
    var attachJob: Job? = null
    var pendingAction: Runnable? = null
    /**
     * Set only by setData. While it is null, attaching starts no collector, updateActionState
     * changes nothing and detaching runs no action.
     */
    var viewModel: DiscoverItemViewData? = null

    companion object {
        const val DEFAULT_STYLE = 0
    }

    init {
        // Inflated with attachToRoot false and then added on the next line, so contentView is the
        // layout's own root, which the binding later casts to ConstraintLayout.
        val contentView = LayoutInflater.from(context).inflate(R.layout.item_discover, this, false)

        addView(contentView)

        this.binding = run {
            // missingId is moved to each id before that id is looked up, so a null lookup leaves
            // the failure naming it. The order checked is btnAction, flAction, rivCover, tvTitle.
            var missingId = R.id.btnAction
            val btnAction = ViewFinder.findChildViewById(R.id.btnAction, contentView) as MaterialButton?
            if (btnAction != null) {
                missingId = R.id.flAction
                val flAction = ViewFinder.findChildViewById(R.id.flAction, contentView) as FrameLayout?
                if (flAction != null) {
                    missingId = R.id.rivCover
                    val rivCover = ViewFinder.findChildViewById(R.id.rivCover, contentView) as RoundedImageView?
                    if (rivCover != null) {
                        missingId = R.id.tvTitle
                        val tvTitle = ViewFinder.findChildViewById(R.id.tvTitle, contentView) as AppCompatTextView?
                        if (tvTitle != null) {
                            return@run MultiLayoutBinding(
                                contentView as ConstraintLayout,
                                btnAction,
                                flAction,
                                rivCover,
                                tvTitle,
                                0
                            )
                        }
                    }
                }
            }
            // Reached only after a lookup returned null, because the run block has no other
            // result, so construction stops here.
            ErrorReporter.fail("Missing required view with ID: " + contentView.resources.getResourceName(missingId))
        }
    }

    /**
     * true lets the button wrap its content, using e_2.y(context, 10) truncated to Int as both
     * icon padding and side padding. false clears the text and fixes the width at e_2.y(context,
     * 35) with no padding. The collector ignores the return value, which is Unit in one branch and
     * the layout params in the other.
     */
    fun updateButtonLayout(isExpanded: Boolean): Any {
        if (isExpanded) {
            val btnAction = binding.firstView as MaterialButton
            btnAction.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            val paddingPx = com.google.android.material.datepicker.e_2.y(context, 10).toInt()
            btnAction.iconPadding = paddingPx
            btnAction.setPadding(paddingPx, 0, paddingPx, 0)
            return Unit
        }
        // Icon-only button with a fixed square width
        val widthPx = com.google.android.material.datepicker.e_2.y(context, 35).toInt()
        val btnAction = binding.firstView as MaterialButton
        btnAction.text = ""
        btnAction.iconPadding = 0
        btnAction.setPadding(0, 0, 0, 0)
        val layoutParams = btnAction.layoutParams
        layoutParams.width = widthPx
        return layoutParams
    }

    /**
     * update sets the flow to the given value, including null. When viewModel or its state is
     * null, nothing changes. The collector started on attach sees the change only if the new value
     * differs from the current one, as a state flow skips equal values.
     */
    fun updateActionState(state: ButtonState?) {
        // The value is logged before and after the update so the change can be traced in the log.
        Log.d(DiscoverItemView::class.simpleName, "ActionState 1 -> ${viewModel?.state?.value}")
        o8_2.v(DiscoverItemView::class.java, "ActionState -> $state")
        viewModel?.state?.update { buttonState -> state }
        o8_2.v(DiscoverItemView::class.java, "ActionState 2 -> ${viewModel?.state?.value}")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Collection starts only when setData has supplied a state and the view sits in a tree
        // that has a lifecycle owner. Otherwise attachJob stays as it was.
        viewModel?.state?.let { state ->
            val lifecycleOwner = findViewTreeLifecycleOwner() ?: return@let

            attachJob = lifecycleOwner.lifecycleScope.launch {
                // repeatOnLifecycle cancels collection below STARTED and restarts it on each
                // return. The state flow hands over its current value on every restart, so the
                // button is redrawn after each resume.
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // For each state, the button's width and padding are set first, with
                    // ActivateState counting as expanded, and only then is the state emitted.
                    state.collect { buttonState ->
                        updateButtonLayout(buttonState is ActivateState)
                        // The button's text, icon and click for the state (m0_2 kind 3: the collector of androidx.lifecycle.w kind 19).
                        com.google.firebase.sessions.m0_2(this@DiscoverItemView, 3).emit(buttonState)
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // actionType.k() picks the action: ActivateState runs quaternaryAction, DeactivateState
        // runs tertiaryAction, and any other result runs nothing.
        viewModel?.let {
            when (it.actionType.k()) {
                is ActivateState -> it.quaternaryAction()
                is DeactivateState -> it.tertiaryAction()
            }
        }
        // This stops the collector. A later attach launches a new job and stores it here.
        attachJob?.cancel()
    }

    /**
     * Stores data for the attach and detach hooks, fills the title and cover, and sets a click
     * listener on the root built from this view and data. If it is called while the view is
     * already attached, the new data's state is not collected until the next attach.
     */
    fun setData(data: DiscoverItemViewData) = with(binding) {
        viewModel = data
        (fourthView as AppCompatTextView).text = data.title
        (thirdView as RoundedImageView).apply {
            AppUtils.loadImage(this, data.imageUrl, 6)
        }

        (container as ConstraintLayout).setOnClickListener(ClickDispatcher(7, this@DiscoverItemView, data))
    }
}
