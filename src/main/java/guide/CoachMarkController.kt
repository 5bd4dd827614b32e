package guide

import app.prefs.PreferencesStorage
import databinding.CoachMarkBinding

/**
 * The coach mark on the main screen: its views, the preferences its last showing is kept in, and
 * what its action runs after the mark is dismissed.
 */
class CoachMarkController {
    var binding: CoachMarkBinding? = null
    var preferencesManager: PreferencesStorage? = null
    var callback: (() -> Any?)? = null
}
