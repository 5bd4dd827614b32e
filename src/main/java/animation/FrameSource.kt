package animation

import com.airbnb.lottie.value.Keyframe

/** The keyframes of one animated property, read by progress from 0 to 1. */
interface FrameSource {
    fun isEmpty(): Boolean

    fun hasChangedAt(progress: Float): Boolean

    fun currentFrame(): Keyframe<*>

    fun startProgress(): Float

    fun endProgress(): Float

    fun isCachedAt(progress: Float): Boolean
}
