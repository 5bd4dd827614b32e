/*
 * Property reference named simpleName whose get returns the receiver's runtime class simple name.
 * The companion holds one shared instance with owner and signature metadata.
 */
package app.series

import selsano.view.utils.extensions.DrawableExtensions
import kotlin.jvm.internal.PropertyReference1Impl

class SimpleNameRef(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? {
        // A null receiver throws here through the !! operator.
        return receiver!!.javaClass.simpleName
    }

    public companion object {
        @JvmField
        val simpleNameRef: SimpleNameRef = SimpleNameRef(
            DrawableExtensions::class.java,
            "simpleName",
            "getSimpleName(Ljava/lang/Object;)Ljava/lang/String;",
            1
        )
    }
}
