/*
 * Draws a content tile: a sized cover image, title, an optional chapter line, an original badge, a
 * type-label badge and a progress bar beneath the cover. init inflates view_galvanix and checks
 * nine child ids in a fixed order before it builds the binding. setData sizes the cover from the
 * data's scale type, makes the bar background the same width as the cover, and then shows or hides
 * each optional part from the data. The progress bar's width is set only at pre-draw, once its
 * background has a measured width to multiply.
 */
package selsano.view.common.components.feature

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import app.binding.GalvaNixBinding
import errors.ErrorReporter
import a.AppUtils
import selsano.view.R
import selsano.view.common.components.core.RoundedImageView
import app.events.ViewFinder

/**
 * Inflates view_galvanix into itself and binds its children by id. Construction fails if any
 * required child is absent.
 */
class GalvaNixView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * setData uses its fields directly, without casts.
     */
    val binding: GalvaNixBinding
    companion object {
        const val DEFAULT_STYLE = 0
    }

    init {

        val contentView = LayoutInflater.from(context).inflate(R.layout.view_galvanix, this, false)

        addView(contentView)

        this.binding = run {
            // Each id is stored in missingId before its lookup, so a null result leaves the
            // failure naming that id.
            var missingId = R.id.flBarBg
            val flBarBg = ViewFinder.findChildViewById(R.id.flBarBg, contentView) as FrameLayout?
            if (flBarBg != null) {
                missingId = R.id.ivIcon
                // ivIcon has to be present for construction to succeed, but it is not kept in the
                // binding.
                if ((ViewFinder.findChildViewById(R.id.ivIcon, contentView) as AppCompatImageView?) != null) {
                    missingId = R.id.ivOriginalBadge
                    val ivOriginalBadge =
                        ViewFinder.findChildViewById(R.id.ivOriginalBadge, contentView) as AppCompatImageView?
                    if (ivOriginalBadge != null) {
                        missingId = R.id.llBadge
                        val llBadge = ViewFinder.findChildViewById(R.id.llBadge, contentView) as LinearLayout?
                        if (llBadge != null) {
                            missingId = R.id.rivCover
                            val rivCover = ViewFinder.findChildViewById(R.id.rivCover, contentView) as RoundedImageView?
                            if (rivCover != null) {
                                missingId = R.id.tvChapterNo
                                val tvChapterNo =
                                    ViewFinder.findChildViewById(R.id.tvChapterNo, contentView) as AppCompatTextView?
                                if (tvChapterNo != null) {
                                    missingId = R.id.tvLabel
                                    val tvLabel =
                                        ViewFinder.findChildViewById(R.id.tvLabel, contentView) as AppCompatTextView?
                                    if (tvLabel != null) {
                                        missingId = R.id.tvTitle
                                        val tvTitle =
                                            ViewFinder.findChildViewById(R.id.tvTitle, contentView) as AppCompatTextView?
                                        if (tvTitle != null) {
                                            missingId = R.id.viewBar
                                            val viewBar = ViewFinder.findChildViewById(R.id.viewBar, contentView) as View?
                                            if (viewBar != null) {
                                                // The cast requires the root of view_galvanix to be
                                                // a ConstraintLayout.
                                                return@run GalvaNixBinding(
                                                    contentView as ConstraintLayout,
                                                    flBarBg,
                                                    ivOriginalBadge,
                                                    llBadge,
                                                    rivCover,
                                                    tvChapterNo,
                                                    tvLabel,
                                                    tvTitle,
                                                    viewBar
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after a null lookup, when missingId holds the id that was not found.
            ErrorReporter.fail("Missing required view with ID: " + contentView.resources.getResourceName(missingId))
        }
    }
    /**
     * The suppression covers the chapter line, which is built by string interpolation instead of
     * from a resource.
     */
    @SuppressLint("SetTextI18n")
    fun setData(data: GalvaNixViewData): Unit = with(binding) {
        val containerTypeLabel = data.containerTypeLabel

        rivCover.apply {
            with(data.coverImageScaleType) {
                // Width and height come from e_2.u applied to this view and the scale type's width
                // and height, each truncated to Int.
                layoutParams.width = com.bumptech.glide.e_2.u(this@GalvaNixView, this.width).toInt()
                layoutParams.height = com.bumptech.glide.e_2.u(this@GalvaNixView, this.height).toInt()
            }
        }

        flBarBg.apply {
            // The bar background copies the cover's new width, so the progress bar spans the
            // cover's width.
            layoutParams.width = rivCover.layoutParams.width
        }

        AppUtils.loadImage(rivCover, data.imageUrl, 0)

        // Clicks are taken on the bar background, not on the whole tile.
        flBarBg.setOnClickListener(DispatchClickListener(data, 6))

        tvTitle.text = data.title
        val chapter = data.chapterNo

        // The chapter line shows only when p0_2.m(chapter) is above zero. Otherwise it becomes
        // INVISIBLE and keeps its space, whereas GalvaNixViewCard uses GONE.
        if (androidx.room.p0_2.m(chapter) > 0) {
            tvChapterNo.text = "Bölüm $chapter"
            tvChapterNo.visibility = View.VISIBLE
        } else
            tvChapterNo.visibility = View.INVISIBLE

        ivOriginalBadge.apply {
            // A null isOriginal counts as false and hides the badge.
            visibility = if (data.isOriginal == true) View.VISIBLE else View.GONE
        }

        // The label badge shows only when c_2.u accepts containerTypeLabel, and its text is the
        // same value read at the top.
        if (com.bumptech.glide.c_2.u(containerTypeLabel)) {
            llBadge.visibility = View.VISIBLE
            tvLabel.text = containerTypeLabel
        } else
            llBadge.visibility = View.GONE

        // A progress of zero or less hides the bar but keeps its space. A positive value scales
        // the background's width; for example, 0.25 on a 200-wide background gives a 50-wide bar.
        if (data.progress > 0f) {
            viewBar.visibility = View.VISIBLE
            // Once laid out, the bar fills the share of its background that progress gives.
            viewBar.doOnPreDraw { it.layoutParams.width = (flBarBg.width * data.progress).toInt(); it.requestLayout() }
        } else
            viewBar.visibility = View.INVISIBLE
    }
}
