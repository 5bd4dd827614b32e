package inappview

import androidx.lifecycle.ViewModel

/**
 * View model of the in-app web view screen. The page is driven by its url and title arguments, so
 * it holds no state.
 */
class InAppViewModel : ViewModel()
