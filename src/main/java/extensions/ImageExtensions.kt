package extensions

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads the image at [url] into this view (Glide); a null url leaves the view empty. */
fun ImageView.loadImage(url: String?) {
    Glide.with(this).load(url).into(this)
}
