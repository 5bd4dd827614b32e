package character

import androidx.lifecycle.ViewModel

/**
 * View model of the character detail screen. The character comes in the fragment's arguments, so
 * it holds no state. No view-model key names it: Hilt's factory hands an unkeyed class to the
 * default factory, which builds it through this no-argument constructor.
 */
class CharacterDetailViewModel : ViewModel()
