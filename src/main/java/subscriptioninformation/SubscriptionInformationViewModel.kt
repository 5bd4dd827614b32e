package subscriptioninformation

import androidx.lifecycle.ViewModel

/**
 * View model of the subscription information screen. The screen only closes or offers the cancel
 * action, so it holds no state.
 */
class SubscriptionInformationViewModel : ViewModel()
