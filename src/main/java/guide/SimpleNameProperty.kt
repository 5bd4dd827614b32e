/*
 * The same simpleName reference as SimpleNameAccessor, but get is typed Any; it throws
 * NullPointerException for a null receiver.
 */
package guide

import selsano.view.utils.extensions.DrawableExtensions
import kotlin.jvm.internal.PropertyReference1Impl

object SimpleNameProperty : PropertyReference1Impl(DrawableExtensions::class.java, "simpleName", "getSimpleName(Ljava/lang/Object;)Ljava/lang/String;", 1) {
    override fun get(receiver: Any?): Any = receiver!!.javaClass.simpleName
}
