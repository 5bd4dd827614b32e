package ads

import com.google.android.gms.ads.LoadAdError

/** Why a rewarded ad could not be loaded, from the load error's code. */
enum class RewardedError(private val userMessage: String) {
    NO_FILL("No ad is available right now. Please try again later."),
    NETWORK_ERROR("The ad could not be loaded. Please check your connection."),
    INVALID_REQUEST("The ad could not be loaded."),
    INTERNAL_ERROR("The ad could not be loaded."),
    UNKNOWN("The ad could not be loaded.");

    /** The text shown to the user for this error. */
    fun toUserMessage(): String = userMessage
}

/** Codes as the Mobile Ads SDK reports them: 0 internal, 1 invalid request, 2 network, 3 no fill. */
fun LoadAdError.toRewardedError(): RewardedError = when (code) {
    3 -> RewardedError.NO_FILL
    2 -> RewardedError.NETWORK_ERROR
    1 -> RewardedError.INVALID_REQUEST
    0 -> RewardedError.INTERNAL_ERROR
    else -> RewardedError.UNKNOWN
}
