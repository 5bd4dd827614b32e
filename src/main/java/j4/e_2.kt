package j4

import androidx.activity.result.ActivityResultLauncher

/**
 * Holds the launcher of one Facebook login until its result arrives.
 */
class e_2 {
    @JvmField
    var b: ActivityResultLauncher<*>? = null
}
