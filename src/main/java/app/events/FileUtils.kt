package app.events

import android.content.Context
import android.content.res.Resources
import androidx.core.graphics.TypefaceCompatUtil
import java.io.File

/** Temporary font files (androidx TypefaceCompatUtil) under the name the typeface helpers call. */
object FileUtils {
    @JvmStatic
    fun getTempFile(context: Context): File? = TypefaceCompatUtil.getTempFile(context)

    @JvmStatic
    fun copyToFile(file: File, resources: Resources, id: Int): Boolean = TypefaceCompatUtil.copyToFile(file, resources, id)
}
