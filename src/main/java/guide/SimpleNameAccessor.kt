/*
 * Property reference whose get returns the runtime class's simple name of the receiver; a null
 * receiver throws NullPointerException.
 */
package guide

import selsano.view.utils.extensions.DrawableExtensions
import kotlin.jvm.internal.PropertyReference1Impl

object SimpleNameAccessor : PropertyReference1Impl(DrawableExtensions::class.java, "simpleName", "getSimpleName(Ljava/lang/Object;)Ljava/lang/String;", 1) {
    override fun get(receiver: Any?) = receiver!!.javaClass.simpleName
}
