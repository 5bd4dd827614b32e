package photogallery2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import databinding.FragmentPhotoGalleryDetailBinding
import errors.ErrorReporter
import selsano.view.R

/**
 * Builds the photo gallery detail binding (HiltBaseFragment id 28) from its layout. When a required
 * view is absent, the first missing one goes to ErrorReporter (which throws) rather than a partly
 * filled binding being returned.
 */
object PhotoGalleryDetailModule : (LayoutInflater, ViewGroup?, Boolean) -> FragmentPhotoGalleryDetailBinding? {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attach: Boolean): FragmentPhotoGalleryDetailBinding? {
        val view = inflater.inflate(R.layout.fragment_photo_gallery_detail, group, false)
        if (attach) {
            // group must be non-null whenever attach is true, otherwise this throws.
            group!!.addView(view)
        }
        // Each lookup records its id first, so a miss leaves the missing view's id in missingId.
        var missingId = 0
        fun <T : View> find(id: Int): T? {
            missingId = id
            return ViewBindings.findChildViewById<T>(view, id)
        }
        val backButton = find<AppCompatImageButton>(R.id.ivBack) ?: report(view, missingId)
        val imageActions = find<AppCompatImageView>(R.id.iv_actions) ?: report(view, missingId)
        val textTitle = find<AppCompatTextView>(R.id.tv_title) ?: report(view, missingId)
        val textDesc = find<AppCompatTextView>(R.id.tv_desc) ?: report(view, missingId)
        val recyclerView = find<RecyclerView>(R.id.recyclerView) ?: report(view, missingId)
        // The cast requires the layout's top element to be a ConstraintLayout.
        return FragmentPhotoGalleryDetailBinding(view as ConstraintLayout, backButton, imageActions, textTitle, textDesc, recyclerView)
    }

    private fun report(view: View, missingId: Int): Nothing =
        ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
}
