/*
 * Inflates the photo gallery fragment layout and, when asked, adds it to the parent. It then looks
 * up the back button, the recycler view and the title in that order. The first view that is
 * missing stops the build: its resource name is reported and null is returned.
 */
package app.photogallery.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import errors.ErrorReporter
import selsano.view.R
import selsano.view.common.components.core.GradientTextView
import selsano.view.databinding.FragmentPhotoGalleryBinding
import app.events.o_2

object PhotoGalleryBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentPhotoGalleryBinding? {
    // The Hilt fragment base takes this object as its inflate function.
    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentPhotoGalleryBinding? {
        // Inflated with attachToRoot false, so the layout's own root comes back, not the parent.
        val rootView = inflater.inflate(R.layout.fragment_photo_gallery, parent, false)
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this throws.
            parent!!.addView(rootView)
        }
        val ivBack = o_2.g(R.id.ivBack, rootView) as AppCompatImageButton?
        val id = if (ivBack == null) {
            R.id.ivBack
        } else {
            val rvPhotoGallery = o_2.g(R.id.rvPhotoGallery, rootView) as RecyclerView?
            if (rvPhotoGallery == null) {
                R.id.rvPhotoGallery
            } else {
                val tvTitle = o_2.g(R.id.tvTitle, rootView) as GradientTextView?
                if (tvTitle == null) {
                    R.id.tvTitle
                } else {
                    return FragmentPhotoGalleryBinding(
                        rootView as ConstraintLayout,
                        ivBack,
                        rvPhotoGallery
                    )
                }
            }
        }
        // id holds the first missing view, and getResourceName gives its full "package:id/name"
        // form.
        val missingId = rootView.resources.getResourceName(id)
        ErrorReporter.report("Missing required view with ID: ".plus(missingId))
        return null
    }
}
