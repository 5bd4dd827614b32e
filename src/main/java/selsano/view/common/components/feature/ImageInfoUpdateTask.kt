/*
 * A Runnable that sets an action state on an ImageWithInfoView unless the shared cancel flag is
 * set. Kind 0 takes the state from source.m(), and any other kind takes it from source.b().
 */
package selsano.view.common.components.feature

import com.obsalio.z0_2
import kotlin.jvm.internal.Ref

class ImageInfoUpdateTask(
    val cancelled: Ref.BooleanRef,
    val view: ImageWithInfoView,
    val source: z0_2,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                if (!cancelled.element) {
                    view.setActionState(source.m())
                }
            }
            else -> {
                if (!cancelled.element) {
                    view.setActionState(source.b())
                }
            }
        }
    }
}
