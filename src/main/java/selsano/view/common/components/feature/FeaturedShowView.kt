/*
 * Shows one featured show as a card with a cover image, an optional video that replaces the cover
 * once ready, and an original badge. Construction inflates the layout, adds it to this view and
 * binds the badge, video container, cover and video view, throwing if any is missing. setData must
 * then be called to fill these views and wire the card click. hasVideo and videoUrl keep what the
 * last setData call decided.
 */
package selsano.view.common.components.feature

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.c_2
import com.bumptech.glide.e_2
import app.binding.MultiLayoutBinding
import errors.ErrorReporter
import a.AppUtils
import selsano.view.R
import selsano.view.common.components.core.GradientRoundedShapeView
import selsano.view.common.components.core.RoundedImageView
import app.events.ViewFinder

class FeaturedShowView(context: Context) : ConstraintLayout(context, null, 0) {

    /**
     * Each required child is looked up in turn with id holding the id being checked; grsView is
     * only checked for presence and is not kept in the binding.
     */
    val binding: MultiLayoutBinding = run {
        val view = LayoutInflater.from(context).inflate(R.layout.view_featured_show, this, false)
        addView(view)
        var id = R.id.grsView
        if ((ViewFinder.findChildViewById(id, view) as GradientRoundedShapeView?) != null) {
            id = R.id.ivOriginalBadge
            (ViewFinder.findChildViewById(id, view) as AppCompatImageView?)?.let { badge ->
                id = R.id.rivCover
                (ViewFinder.findChildViewById(id, view) as RoundedImageView?)?.let { cover ->
                    id = R.id.videoContainer
                    (ViewFinder.findChildViewById(id, view) as RelativeLayout?)?.let { container ->
                        id = R.id.videoView
                        (ViewFinder.findChildViewById(id, view) as CropVideoView?)?.let { videoView ->
                            return@run MultiLayoutBinding(view as CardView, badge, cover, container, videoView)
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so id names the missing child in the report
        // before the throw.
        ErrorReporter.fail("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        throw NullPointerException()
    }

    var hasVideo: Boolean = false

    var videoUrl: String? = null

    fun setData(data: FeaturedShowViewData) {
        // firstView to fourthView are the badge, video container, cover and video view, in the
        // order they are passed to MultiLayoutBinding above.
        val imageView = binding.thirdView as RoundedImageView
        val videoView = binding.fourthView as CropVideoView
        AppUtils.loadImage(imageView, data.imageUrl, 6)
        (binding.root as CardView).setOnClickListener { data.onClick(data.data) }
        // A null video URL becomes empty text, so videoUrl is not null here and the !! below does
        // not fail.
        videoUrl = data.videoUrl ?: ""
        // hasVideo is the result of c_2.u on the URL and picks which branch below runs.
        hasVideo = c_2.u(videoUrl)
        val videoContainer = binding.secondView as RelativeLayout
        // Starts from the image state so a reused view shows the cover until a new video reports
        // ready.
        imageView.visibility = View.VISIBLE
        videoContainer.visibility = View.GONE
        if (hasVideo) {
            e_2.c(context, videoContainer)
            // Once the video is ready, the container is shown and the cover hidden.
            videoView.setOnVideoReady {
                (binding.secondView as RelativeLayout).visibility = View.VISIBLE
                (binding.thirdView as RoundedImageView).visibility = View.GONE
            }
            videoView.setVideo(videoUrl!!)
        } else {
            videoContainer.visibility = View.GONE
        }
        val originalBadge = binding.firstView as AppCompatImageView
        if (data.isOriginal == true) {
            originalBadge.visibility = View.VISIBLE
        } else {
            originalBadge.visibility = View.GONE
        }
        // Fills the parent with LinearLayout params, which fit a LinearLayout parent.
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
    }
}
