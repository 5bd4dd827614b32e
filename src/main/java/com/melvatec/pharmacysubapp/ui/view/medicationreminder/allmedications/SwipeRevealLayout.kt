/*
 * A FrameLayout that lets the user drag its second child left to uncover its first child, then
 * snaps it open or shut on release. onFinishInflate picks the two children, and a posted call
 * reads the action view's width once layout has run. Touch handling then moves the foreground's
 * translationX between 0 and the negative maximum reveal translation. onInterceptTouchEvent takes
 * a gesture away from child views once it becomes a mostly horizontal drag, and onTouchEvent
 * tracks and settles it; both methods share the down position, start translation and dragging
 * flag. applyOpenState is where the final offset, isOpen and the listener call are set.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.allmedications

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs
import kotlin.math.max

class SwipeRevealLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Distance in pixels that |dx| must exceed before either touch method treats a move as a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * 10dp in pixels, for example 30px at density 3.
     */
    private val revealOverlayPx = resources.displayMetrics.density * 10f

    private var actionView: View? = null
    private var foregroundView: View? = null

    /**
     * Stays 0 until updateRevealWidth runs, and while it is 0 or less both touch methods fall back
     * to FrameLayout's default handling, so nothing can be swiped.
     */
    private var revealWidth = 0f
    private var downX = 0f
    private var downY = 0f
    private var startTranslationX = 0f
    private var isDragging = false
    /**
     * After a drag release this flips only when the slide animation ends, while setOpen sets it at
     * once.
     */
    private var isOpen = false

    private var onOpenStateChanged: ((Boolean) -> Unit)? = null

    fun setOnOpenStateChangedListener(listener: ((Boolean) -> Unit)?) {
        onOpenStateChanged = listener
    }

    fun isOpened(): Boolean = isOpen

    /**
     * Never calls the open-state listener, even when the state changes.
     */
    fun setOpen(open: Boolean, animate: Boolean) {
        isOpen = open
        applyOpenState(isOpen, animate, notifyListener = false)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // With fewer than two children both views stay null, and the layout behaves as a plain
        // FrameLayout.
        if (childCount >= 2) {
            actionView = getChildAt(0)
            foregroundView = getChildAt(1)
        }
        // Posted so it runs after layout, when the action view has a width; it also reapplies
        // isOpen, so a setOpen(true) made earlier lands at the correct offset.
        post { updateRevealWidth() }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val fg = foregroundView ?: return super.onInterceptTouchEvent(event)
        if (revealWidth <= 0f) return super.onInterceptTouchEvent(event)

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                // Remembered so a drag continues from the current offset, for example from an
                // already open row.
                startTranslationX = fg.translationX
                isDragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                val dy = event.y - downY
                // The move must pass the slop and be more horizontal than vertical: with slop 8,
                // dx=-20 and dy=5 qualifies, but dx=-20 and dy=30 does not.
                if (abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                    // A leftward move always starts a drag, while a rightward move starts one only
                    // when the foreground is already shifted. Returning true sends the rest of the
                    // gesture to onTouchEvent, and the disallow request keeps a scrolling parent
                    // from taking it.
                    if (dx < 0 || fg.translationX < 0f) {
                        isDragging = true
                        parent?.requestDisallowInterceptTouchEvent(true)
                        return true
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                isDragging = false
            }
        }

        return super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val fg = foregroundView ?: return super.onTouchEvent(event)
        if (revealWidth <= 0f) return super.onTouchEvent(event)

        // For example, a 200px action view at density 3 gives 200 - 30 = 170.
        val maxTranslation = getMaxRevealTranslation()

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                startTranslationX = fg.translationX
                // Claiming the down keeps later events of the gesture coming here when no child
                // consumed it.
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                val dy = event.y - downY

                if (!isDragging) {
                    // Applies the same test as onInterceptTouchEvent, for gestures that arrive
                    // here without being intercepted.
                    isDragging = abs(dx) > touchSlop && abs(dx) > abs(dy) && (dx < 0 || fg.translationX < 0f)
                }

                if (isDragging) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                    // Clamped to [-max, 0]: a start of -170 with dx +50 gives -120, and a start of
                    // 0 with dx -300 gives -170.
                    val nextTranslation = (startTranslationX + dx).coerceIn(-maxTranslation, 0f)
                    fg.translationX = nextTranslation
                    return true
                }

                return super.onTouchEvent(event)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                if (isDragging) {
                    // The snap threshold is half the maximum, so with a maximum of 170 a release
                    // at -90 opens and a release at -80 closes.
                    val shouldOpen = abs(fg.translationX) >= (maxTranslation / 2f)
                    applyOpenState(shouldOpen, animate = true, notifyListener = true)
                    isDragging = false
                    return true
                }
            }
        }

        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    /**
     * A missing action view gives a width of 0, which disables swiping.
     */
    private fun updateRevealWidth() {
        revealWidth = actionView?.width?.toFloat() ?: 0f
        applyOpenState(isOpen, animate = false, notifyListener = false)
    }

    private fun applyOpenState(open: Boolean, animate: Boolean, notifyListener: Boolean) {
        val fg = foregroundView ?: return
        val targetTranslation = if (open) -getMaxRevealTranslation() else 0f

        // A cancelled ViewPropertyAnimator does not run its end action, so only the latest target
        // updates isOpen and notifies the listener.
        fg.animate().cancel()
        if (animate) {
            fg.animate()
                .translationX(targetTranslation)
                .setDuration(160L)
                .withEndAction {
                    // Runs only after the 160ms slide finishes normally.
                    isOpen = open
                    if (notifyListener) onOpenStateChanged?.invoke(open)
                }
                .start()
        } else {
            fg.translationX = targetTranslation
            isOpen = open
            if (notifyListener) onOpenStateChanged?.invoke(open)
        }
    }

    // The foreground keeps covering revealOverlayPx of the action view when fully open.
    private fun getMaxRevealTranslation(): Float = max(0f, revealWidth - revealOverlayPx)
}
