/*
 * Behaves like SimpleNameRef: get returns the receiver's runtime class simple name and throws on a
 * null receiver. Its companion holds one shared instance with identical metadata.
 */
package app.series

import selsano.view.utils.extensions.DrawableExtensions
import kotlin.jvm.internal.PropertyReference1Impl

class SimpleNameRefCopy(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? {
        return receiver!!.javaClass.simpleName
    }

    public companion object {
        @JvmField
        val simpleNameRefCopy: SimpleNameRefCopy = SimpleNameRefCopy(
            DrawableExtensions::class.java,
            "simpleName",
            "getSimpleName(Ljava/lang/Object;)Ljava/lang/String;",
            1
        )
    }
}
