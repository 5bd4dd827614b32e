/*
 * Draws a content card from an ImageWithInfoViewData, in a vertical or a horizontal arrangement
 * inside one inflated layout. The init block inflates the layout, looks up each required child and
 * builds the binding once. setData then stores the data and hands it to setVerticalCard or
 * setHorizontalCard, and both of those first call setGeneralData for the cover, tag, duration and
 * click handlers. The action button's icon follows the data's stateFlow: setActionState writes to
 * the flow, and a collector started in onAttachedToWindow redraws the icon on each value. The
 * collector reads data only when the view is attached, so setData must run before attach for the
 * icon to track state; detaching runs an action chosen from actionType and cancels the collector.
 */
package selsano.view.common.components.feature

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.room.p0_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.internal.measurement.o8_2
import com.google.android.material.button.MaterialButton
import databinding.ImageWithInfoBinding
import errors.ErrorReporter
import selsano.view.R
import selsano.view.common.components.core.RoundedImageView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import a.AppUtils
import app.events.ViewFinder

class ImageWithInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /** The three-argument form the Java list adapters call; the mask is not used. */
    constructor(context: Context, attrs: AttributeSet?, defaultsMask: Int) : this(context, attrs)

    companion object {
        // Zero, used as empty padding, as the chapter-number threshold and as the second argument
        // passed to onClickIcon.
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Built once in init from the looked-up children; every setter reaches its views through it.
     */
    internal val binding: ImageWithInfoBinding
    internal var pendingRunnable: Runnable? = null
    /**
     * Only setData writes this. The attach, detach and setActionState paths read it, and none of
     * them touches a state stream while it is null.
     */
    var data: ImageWithInfoViewData? = null
        private set
    /**
     * The stateFlow collector launched in onAttachedToWindow; onDetachedFromWindow cancels it, so
     * a detached view stops updating its icon.
     */
    private var job: Job? = null

    init {
        // The layout is inflated without being attached and then added by hand, so its root
        // becomes a child of this view.
        val view = LayoutInflater.from(context).inflate(R.layout.view_image_with_info, this, false)
        addView(view)

        // Fails for a view that the inflated layout does not contain
        fun missingView(id: Int): Nothing {
            // Reports the resource name of the absent id and then throws, so construction stops
            // before a binding is built with a missing view.
            ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(id))
            throw NullPointerException()
        }

        val button = ViewFinder.findChildViewById(R.id.btnAction, view) as MaterialButton?
            ?: missingView(R.id.btnAction)
        ViewFinder.findChildViewById(R.id.clContainer, view) as ConstraintLayout?
            ?: missingView(R.id.clContainer)
        ViewFinder.findChildViewById(R.id.clInfoContainer, view) as ConstraintLayout?
            ?: missingView(R.id.clInfoContainer)
        // The inflated root is cast directly, so the layout's top element must be a
        // ConstraintLayout or this throws ClassCastException.
        val root = view as ConstraintLayout
        val action = ViewFinder.findChildViewById(R.id.flAction, view) as FrameLayout?
            ?: missingView(R.id.flAction)
        ViewFinder.findChildViewById(R.id.ivPremium, view) as AppCompatImageView?
            ?: missingView(R.id.ivPremium)
        val cover = ViewFinder.findChildViewById(R.id.rivCover, view) as RoundedImageView?
            ?: missingView(R.id.rivCover)
        val logo = ViewFinder.findChildViewById(R.id.rivLogo, view) as RoundedImageView?
            ?: missingView(R.id.rivLogo)
        val shimmer = ViewFinder.findChildViewById(R.id.shimmerLayout, view) as ShimmerFrameLayout?
            ?: missingView(R.id.shimmerLayout)
        val description = ViewFinder.findChildViewById(R.id.tvDescription, view) as AppCompatTextView?
            ?: missingView(R.id.tvDescription)
        val descriptionHorizontal =
            ViewFinder.findChildViewById(R.id.tvDescriptionHorizontal, view) as AppCompatTextView?
                ?: missingView(R.id.tvDescriptionHorizontal)
        val duration = ViewFinder.findChildViewById(R.id.tvDuration, view) as AppCompatTextView?
            ?: missingView(R.id.tvDuration)
        val tag = ViewFinder.findChildViewById(R.id.tvTag, view) as AppCompatTextView?
            ?: missingView(R.id.tvTag)
        val title = ViewFinder.findChildViewById(R.id.tvTitle, view) as AppCompatTextView?
            ?: missingView(R.id.tvTitle)
        val titleHorizontal = ViewFinder.findChildViewById(R.id.tvTitleHorizontal, view) as AppCompatTextView?
            ?: missingView(R.id.tvTitleHorizontal)

        binding = ImageWithInfoBinding(
            root, button, root, action, cover, logo, shimmer, description,
            descriptionHorizontal, duration, tag, title, titleHorizontal
        )
    }

    /**
     * Binds the parts that both card shapes share. The listeners are replaced on every call and
     * capture this data, so a rebound view always reports the latest data object.
     */
    private fun setGeneralData(data: ImageWithInfoViewData) {

        val cover = binding.cover
        // The card-size value sets the cover's width and height, both passed through the same
        // conversion before being stored as pixel sizes, and it also picks the duration badge
        // styling below.
        val shortCardSize = data.coverImageScaleType
        val duration = data.duration
        val tagView = binding.tag
        val durationView = binding.duration

        val tagText = data.tag

        cover.apply {
            layoutParams.width =
                com.bumptech.glide.e_2.u(this@ImageWithInfoView, shortCardSize.width).toInt()
            layoutParams.height =
                com.bumptech.glide.e_2.u(this@ImageWithInfoView, shortCardSize.height).toInt()
        }

        AppUtils.loadImage(cover, data.imageUrl, 6)

        // The action button shows only when the card has an actionType; with null it is hidden,
        // but its click listener is still installed below.
        binding.button.isVisible = data.actionType != null

        // Set tag text and visibility
        if (!tagText.isNullOrEmpty()) {
            tagView.isVisible = true
            tagView.text = tagText
            // The shimmer is started only for cards that show a tag.
            binding.shimmer.startShimmer()
        } else {
            tagView.isVisible = false
        }

        // Set duration text and visibility
        if (!duration.isNullOrEmpty()) {
            durationView.isVisible = true
            durationView.text = duration

            // The smallest card size gets text size 10 and its spacing set through e_2.o with 15
            // and 5. Every other size gets text size 12 and an equal margin on all four sides
            // derived from 8.
            if (shortCardSize == ShortCardSize.XX_SMALL) {
                durationView.textSize = 10f
                com.bumptech.glide.e_2.o(
                    durationView, 0, 0,
                    com.bumptech.glide.e_2.u(this, 15).toInt(),
                    com.bumptech.glide.e_2.u(this, 5).toInt(),
                    3
                )
            } else {
                durationView.textSize = 12f
                val marginInPx = com.bumptech.glide.e_2.u(this, 8).toInt()
                durationView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(marginInPx, marginInPx, marginInPx, marginInPx)
                }
            }

        } else {
            durationView.isVisible = false
        }

        binding.container.setOnClickListener {
            data.onClick(data)
        }
        // The action icon hands the card to onClickIcon (the list's second action, e.g. open).
        binding.button.setOnClickListener { data.onClickIcon?.invoke(data, DEFAULT_VALUE) }

    }

    /**
     * Hides the horizontal text views, then fills the title, the description, an optional chapter
     * label and an optional logo, and sizes the card to its content in both directions.
     */
    @SuppressLint("SetTextI18n")
    private fun setVerticalCard(data: ImageWithInfoViewData) = with(data) {
        setGeneralData(data)

        val logo = binding.logo
        val titleView = binding.title
        val descriptionView = binding.description
        val horizontalTitle = binding.titleHorizontal
        val horizontalDescription = binding.descriptionHorizontal

        horizontalTitle.isVisible = false
        horizontalDescription.isVisible = false

        // Set title text and visibility
        if (!title.isNullOrEmpty()) {
            titleView.text = title
            titleView.isVisible = true
        } else {
            titleView.isVisible = false
        }

        if (!description.isNullOrEmpty()) {
            descriptionView.text = description
            descriptionView.isVisible = true
        } else {
            descriptionView.isVisible = false
        }

        descriptionView.text = description

        // When the value p0_2.m returns for chapterNo is above zero, the description view shows a
        // chapter label in white, even if the description is empty. Otherwise its visibility again
        // follows whether a description exists.
        if (p0_2.m(chapterNo) > DEFAULT_VALUE) {
            descriptionView.text = "Bölüm $chapterNo"
            descriptionView.setTextColor(Color.WHITE)
            descriptionView.isVisible = true
        } else {
            descriptionView.isVisible = !description.isNullOrEmpty()
        }

        // Without a logo URL the logo is hidden. With one, the logo gets its click handler and
        // image, and the title is constrained to start at the logo's end so that it sits after the
        // logo.
        if (logoUrl == null) {
            logo.isVisible = false
        } else {
            logo.setOnClickListener { onImageWithInfoRivLogoClick(data) }
            logo.isVisible = true
            AppUtils.loadImage(logo, logoUrl, 2)

            (titleView.layoutParams as ConstraintLayout.LayoutParams).startToEnd = logo.id
        }

        // Wrap-content in both directions, unlike the horizontal card, which fills its parent's
        // width.
        setLayoutParams(
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    /**
     * Hides the logo and the vertical title and description. The horizontal pair is always shown,
     * even when its text is null or empty, because this path makes no emptiness check.
     */
    private fun setHorizontalCard(data: ImageWithInfoViewData) = with(data) {

        setGeneralData(data)

        val logo = binding.logo
        val title = binding.title
        val description = binding.description

        logo.isVisible = false
        title.isVisible = false
        description.isVisible = false

        val horizontalTitle = binding.titleHorizontal
        horizontalTitle.isVisible = true
        horizontalTitle.text = data.title


        val horizontalDescription = binding.descriptionHorizontal
        horizontalDescription.isVisible = true
        horizontalDescription.text = data.description

        setLayoutParams(
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    /**
     * Switches the action button between two forms. The open form has wrap-content width, with
     * padding and icon padding derived from 10; the compact form has its text cleared, all padding
     * at zero and a fixed width derived from 35. The result is Unit for the open form and the
     * button's layout params for the compact one.
     */
    fun updateActionButton(open: Boolean): Any = with(binding.button) {
        if (open) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            val px = com.google.android.material.datepicker.e_2.y(this@ImageWithInfoView.context, 10).toInt()

            iconPadding = px
            setPadding(px, DEFAULT_VALUE, px, DEFAULT_VALUE)
            Unit
        } else {
            val px = com.google.android.material.datepicker.e_2.y(this@ImageWithInfoView.context, 35).toInt()
            text = ""

            iconPadding = DEFAULT_VALUE
            setPadding(DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE)

            layoutParams.apply { width = px }
        }
    }


    /**
     * The data is stored before binding so the attach and detach paths can read it. Any cardType
     * other than VERTICAL takes the horizontal path.
     */
    fun setData(data: ImageWithInfoViewData) {
        this.data = data
        if (data.cardType == Orientation2.VERTICAL) {
            setVerticalCard(data)
        } else {
            setHorizontalCard(data)
        }
    }

    /**
     * Replaces the value in the current data's stateFlow, which the collector from
     * onAttachedToWindow turns into the full or empty icon. With no data or no stateFlow, nothing
     * is updated.
     */
    fun setActionState(state: ButtonState?) {
        Log.d(
            ImageWithInfoView::class.simpleName,
            "ActionState 1 -> " + data?.stateFlow?.value
        )
        o8_2.v(
            ImageWithInfoView::class.java,
            "ActionState -> " + state.toString()
        )
        data?.stateFlow?.update { state }
        o8_2.v(
            ImageWithInfoView::class.java,
            "ActionState 2 -> " + data?.stateFlow?.value
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The collector runs in the lifecycle scope of the nearest view-tree owner. With no owner,
        // or no stateFlow in the data at attach time, nothing collects and the icon does not
        // follow state.
        data?.stateFlow?.let { stateFlow ->
            findViewTreeLifecycleOwner()?.let { owner ->
                job = owner.lifecycleScope.launch {
                    stateFlow.collect {
                        // ActivateState shows the full icon; any other value, including null,
                        // shows the empty one.
                        if (it is ActivateState) {
                            binding.button.icon =
                                context.getDrawable(R.drawable.ic_favorite_full)
                        } else {
                            binding.button.icon =
                                context.getDrawable(R.drawable.ic_favorite_empty)
                        }
                        // A list whose host takes the button's state clicks (onInfoClick: the content-detail tabs) runs the
                        // save states (m0_2 kind 5, androidx.lifecycle.w kind 21's collector); the library's lists open the item.
                        if (data?.onInfoClick != null) com.google.firebase.sessions.m0_2(this@ImageWithInfoView, 5).emit(it)
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        val current = data
        if (current != null) {
            // Chooses by the type of what actionType's k() returns. ActivateState runs
            // quaternaryAction and DeactivateState runs tertiaryAction; anything else, or a null
            // actionType, runs neither.
            when (current.actionType?.k()) {
                is ActivateState -> current.quaternaryAction()
                is DeactivateState -> current.tertiaryAction()
            }
        }

        // Cancelling stops the collector from touching the binding after detach, and the next
        // attach launches a fresh one.
        job?.cancel()
    }
}
