package ads

/**
 * Interstitial state shared by the loaders: whether ads are blocked, whether a load is in flight,
 * a pending show, and whether the app was opened from a push.
 */
object InterstitialAdState {
    @JvmField
    var adsBlocked = false

    @JvmField
    var isLoading = false

    var pending = false

    var openedFromPush = false
}
