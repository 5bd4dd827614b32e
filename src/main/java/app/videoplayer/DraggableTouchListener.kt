/*
 * Lets the user drag a floating view with a finger, and tells a tap apart from a drag. On down,
 * the listener stores the offset between the view and the finger, plus the touch position and
 * time, in the Ref holders passed in. On move, it adds that offset to the finger's raw position
 * and clamps the result inside the parent, below the status bar height and above the bottom inset.
 * On up, a tap toggles the fragment's controls; otherwise the view animates to the nearer side
 * edge. Move and up read what down stored, so they rely on a down having come first.
 */
package app.videoplayer

import android.view.MotionEvent
import android.view.View
import app.codec.MathUtil
import selsano.view.features.player.presentation.VideoPlayerFragment
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class DraggableTouchListener(
    val interceptTarget: View,
    val dragOffsetX: Ref.FloatRef,
    val draggedView: View,
    val dragOffsetY: Ref.FloatRef,
    val downRawX: Ref.FloatRef,
    val downRawY: Ref.FloatRef,
    val downTimeMillis: Ref.LongRef,
    val playerFragment: VideoPlayerFragment
) : View.OnTouchListener {
    override fun onTouch(
        view: View,
        event: MotionEvent
    ): Boolean {
        // Any other action returns false.
        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops the parent of interceptTarget from intercepting the rest of this gesture,
                // so the move and up events still reach this listener.
                interceptTarget.parent?.requestDisallowInterceptTouchEvent(true)
                // The offset keeps the same point of the view under the finger. For example, view
                // x 100 and rawX 150 give -50, so a later rawX of 300 places the view at 250.
                dragOffsetX.element =
                    draggedView.x - event.rawX
                dragOffsetY.element =
                    draggedView.y - event.rawY
                downRawX.element = event.rawX
                downRawY.element = event.rawY
                downTimeMillis.element =
                    System.currentTimeMillis()
                // Consuming the down event is what lets this listener receive the move and up
                // events that follow.
                true
            }

            MotionEvent.ACTION_UP -> {
                val duration =
                    System.currentTimeMillis() - downTimeMillis.element
                val xDiff =
                    abs(
                        event.rawX - downRawX.element
                    )
                val yDiff =
                    abs(
                        event.rawY - downRawY.element
                    )
                // A short touch that barely moved counts as a tap
                val isClick =
                    duration < 200 && xDiff < 10f && yDiff < 10f
                val parentView =
                    draggedView.parent as View
                if (isClick) {
                    if (playerFragment.controlsVisible) {
                        playerFragment.hideControls()
                    } else {
                        playerFragment.showControls()
                    }
                    playerFragment.updatePlayIcon(
                        playerFragment.player?.isPlaying
                            ?: false
                    )
                    // A tap leaves the view where it is; only a drag is followed by the edge snap
                    // below.
                    return true
                }
                // Snap to the nearer horizontal edge of the parent
                val snapLeft =
                    draggedView.x + draggedView.width / 2 < parentView.width / 2
                // Example: parent 1000 wide, view 300 wide at x 400. The centre 550 is not below
                // 500, so the view goes to 1000 - 300 = 700.
                val newX =
                    if (snapLeft) 0f else parentView.width.toFloat() - draggedView.width
                draggedView.animate().x(newX)
                    .setDuration(200L).start()
                true
            }

            MotionEvent.ACTION_MOVE -> {
                // Without a View parent there are no bounds to clamp to, so the move is not
                // consumed.
                val parentView = draggedView.parent as? View
                    ?: return false
                // Before layout, or with a zero size, the bounds would be meaningless, so the
                // event is consumed without moving the view.
                if (draggedView.isLaidOut && parentView.width > 0 && parentView.height > 0 && draggedView.width > 0 && draggedView.height > 0) {
                    val minX = 0.0f
                    val maxX =
                        Math.max(
                            minX,
                            parentView.width.toFloat() - draggedView.width.toFloat()
                        )
                    // The top limit is the status bar height and the bottom limit subtracts
                    // bottomInset, so the view stays clear of both.
                    val minY = playerFragment.statusBarHeight.toFloat()
                    val maxY =
                        Math.max(
                            minY,
                            parentView.height - draggedView.height.toFloat() - playerFragment.bottomInset.toFloat()
                        )
                    // When the view fills the parent on either axis, it has no room to move and
                    // stays put.
                    if (maxX <= minX || maxY <= minY) {
                        return true
                    }
                    val nextX =
                        MathUtil.clamp(
                            event.rawX + dragOffsetX.element,
                            minX,
                            maxX
                        )
                    val nextY =
                        MathUtil.clamp(
                            event.rawY + dragOffsetY.element,
                            minY,
                            maxY
                        )
                    draggedView.x = nextX
                    draggedView.y = nextY
                } else {
                    return true
                }
                true
            }

            else -> false
        }
    }
}
