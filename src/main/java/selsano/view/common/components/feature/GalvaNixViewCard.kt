/*
 * Card form of the tile for ShortsCardViewData, showing a sized cover, title, chapter line,
 * original badge and a play-icon overlay. init inflates view_galvanix_card and looks up
 * flPlayIcon, ivOriginalBadge, rivCover, tvChapterNo and tvTitle in that order, failing at the
 * first one that is absent. setData sizes the cover, makes the card root as wide as the cover and
 * clickable, loads the image, and then shows or removes each optional part. Hidden parts use GONE,
 * so the card closes up around them instead of keeping their space.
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
import viewbindings.DShortsCardBinding
import errors.ErrorReporter
import a.AppUtils
import selsano.view.R
import selsano.view.common.components.core.RoundedImageView
import app.events.ViewFinder

/**
 * Card variant of GalvaNixView that inflates view_galvanix_card. Construction fails if any required
 * child id is absent.
 */
class GalvaNixViewCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * The fields are cast to their concrete view types before each use in setData.
     */
    val binding: DShortsCardBinding
    companion object {
        const val DEFAULT_STYLE = 0
    }
    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.view_galvanix_card, this, false)

        addView(contentView)

        this.binding = run {
            // missingId always holds the id currently being looked up, and the failure message
            // reports it.
            var missingId = R.id.flPlayIcon
            val flPlayIcon = ViewFinder.findChildViewById(R.id.flPlayIcon, contentView) as FrameLayout?
            if (flPlayIcon != null) {
                missingId = R.id.ivOriginalBadge
                val ivOriginalBadge =
                    ViewFinder.findChildViewById(R.id.ivOriginalBadge, contentView) as AppCompatImageView?
                if (ivOriginalBadge != null) {
                    missingId = R.id.rivCover
                    val rivCover = ViewFinder.findChildViewById(R.id.rivCover, contentView) as RoundedImageView?
                    if (rivCover != null) {
                        missingId = R.id.tvChapterNo
                        val tvChapterNo =
                            ViewFinder.findChildViewById(R.id.tvChapterNo, contentView) as AppCompatTextView?
                        if (tvChapterNo != null) {
                            missingId = R.id.tvTitle
                            val tvTitle = ViewFinder.findChildViewById(R.id.tvTitle, contentView) as AppCompatTextView?
                            if (tvTitle != null) {
                                // The cast requires the root of view_galvanix_card to be a
                                // ConstraintLayout.
                                return@run DShortsCardBinding(
                                    contentView as ConstraintLayout,
                                    flPlayIcon,
                                    ivOriginalBadge,
                                    rivCover,
                                    tvChapterNo,
                                    tvTitle,
                                    1
                                )
                            }
                        }
                    }
                }
            }
            // Reached only after a lookup returned null.
            ErrorReporter.fail("Missing required view with ID: " + contentView.resources.getResourceName(missingId))
        }
    }

    /**
     * Unlike GalvaNixView, the click is taken on the whole card root, and a missing chapter line
     * is removed with GONE.
     */
    @SuppressLint("SetTextI18n")
    fun setData(data: ShortsCardViewData): Unit = with(binding) {

        (rivCover as RoundedImageView).apply {
            with(data.coverImageScaleType) {
                // Both sizes come from e_2.u applied to the scale type's width and height,
                // truncated to Int. The root width copies this cover width on the next step.
                layoutParams.width = com.bumptech.glide.e_2.u(this@GalvaNixViewCard, this.width).toInt()
                layoutParams.height = com.bumptech.glide.e_2.u(this@GalvaNixViewCard, this.height).toInt()
            }
        }

        (cardRoot as ConstraintLayout).apply {
            // The root takes exactly the cover's width, so the title and chapter text fit within
            // it.
            layoutParams.width = (rivCover as RoundedImageView).layoutParams.width
            setOnClickListener(DispatchClickListener(data, 7))
        }

        AppUtils.loadImage(rivCover as RoundedImageView, data.imageUrl, 6)

        (tvTitle as AppCompatTextView).text = data.title
        val chapter = data.chapterNo

        // The chapter text shows only when p0_2.m(chapter) is above zero.
        if (androidx.room.p0_2.m(chapter) > 0) {
            (tvChapterNo as AppCompatTextView).text = "Bölüm $chapter"
            (tvChapterNo as AppCompatTextView).visibility = View.VISIBLE
        } else
            (tvChapterNo as AppCompatTextView).visibility = View.GONE

        (ivOriginalBadge as AppCompatImageView).apply {
            // A null isOriginal or showPlayIcon counts as false and hides the badge or overlay.
            visibility = if (data.isOriginal == true) View.VISIBLE else View.GONE
        }

        (flPlayIcon as FrameLayout).apply {
            visibility = if (data.showPlayIcon == true) View.VISIBLE else View.GONE
        }
    }
}
