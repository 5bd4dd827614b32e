package theme

import android.content.Context
import android.util.TypedValue
import com.google.android.material.resources.MaterialAttributes

/** Theme attribute lookups (Material's MaterialAttributes) under the names the colour helpers call. */
object ThemeAttrs {

    /** The attribute's value; throws naming [component] when the theme lacks it. */
    @JvmStatic
    fun resolveThemeValueOrWarn(context: Context, attr: Int, component: String?): TypedValue =
        MaterialAttributes.resolveTypedValueOrThrow(context, attr, component.toString())

    /** The attribute's value, or null when the theme lacks it. */
    @JvmStatic
    fun resolveThemeValue(context: Context, attr: Int): TypedValue? = MaterialAttributes.resolve(context, attr)
}
