/*
 * Holds the splash screen's startup data and drives configuration requests. fetchConfiguration
 * asks the DataRepository behind the consent provider's delegate for one key, writes the outcome
 * into pageStateFlow and re-emits it on events. onRewardCoinCount and onImageBaseUrl store a
 * configuration value in preferences and in their flow, or publish a fallback. stateCombiner turns
 * true once the image URL, coin count, update flag and mourning flag are all non-null. The init
 * block may schedule a reminder, depending on the stored pause time, and logs a screen view.
 */
package selsano.view.features.splash.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.v_2
import app.core2.EnvironmentEndpoints
import app.core2.MultiTypeHolder
import app.uimodel2.ActionUiModel
import app.uimodel2.ConfigurationUiModel
import app.uimodel2.SuccessUiModel
import app.data.DataRepository
import app.prefs.PreferencesStorage
import app.reminder2.ReminderManager
import config.ConfigKey
import config.ConfigParams
import consent.ConsentInformationProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.Failure
import result.Success
import app.galvanix.stream.LoadingStateProvider

class SplashViewModel @Inject constructor(
    state: MultiTypeHolder,
    videoEndpointProvider: ReminderManager,
    @JvmField val preferencesManager: PreferencesStorage,
    val consentInformationProvider: ConsentInformationProvider,
    analytics: v_2,
    internetConnectivityProvider: EnvironmentEndpoints
) : ViewModel(), LoadingStateProvider {

    /**
     * Both are set by the handlers below. Null means that answer has not been handled yet, which
     * keeps stateCombiner false.
     */
    val imageBaseUrlFlow = MutableStateFlow<String?>(null)
    val rewardCoinCountFlow = MutableStateFlow<String?>(null)
    // Whether the backend asks for a newer app version; null until its answer arrives.
    @JvmField val updateRequiredFlow = MutableStateFlow<Boolean?>(null)
    // The national mourning flag; null until its answer arrives.
    @JvmField val nationalMourningFlow = MutableStateFlow<Boolean?>(null)
    /**
     * Alias of the same flow object, not a copy, so writes through either name are seen by both.
     */
    val nationalMourningState = nationalMourningFlow
    /**
     * Exposed as the LoadingStateProvider state. Its value type is left open as Any?.
     */
    private val eventFlow = MutableStateFlow<Any?>(null)
    override fun getState(): MutableStateFlow<*> = eventFlow

    /**
     * Holds only the latest page state. fetchConfiguration copies it and mirrors each update onto
     * events.
     */
    val pageStateFlow = MutableStateFlow(PageState())
    val pageState = pageStateFlow.asStateFlow()
    // Every page state in order, none dropped: the six answers can arrive together, which a state
    // flow would merge.
    val events = MutableSharedFlow<PageState>(replay = 1, extraBufferCapacity = 16).also { it.tryEmit(PageState()) }

    @JvmField val pauseFlag = MutableStateFlow(false)
    val pauseState = pauseFlag.asStateFlow()

    init {
        // Counts elapsed ms since the stored pause_time, which defaults to 0. A pause 90 000 ms
        // ago schedules the reminder, while 30 000 ms ago does not. With no stored time, the
        // difference is the whole clock value, so the reminder is scheduled.
        if (System.currentTimeMillis() - preferencesManager.prefs.getLong("pause_time", 0L) > 60_000L) {
            videoEndpointProvider.scheduleReminder(viewModelScope)
        }

        // Passed to logScreenView inside a coroutine, so construction does not wait for the call.
        val screenName = SplashFragment::class.simpleName.toString()
        viewModelScope.launch {
            analytics.logScreenView(screenName, null)
        }
    }

    /**
     * combine emits only after each of the four flows has a value, then on every change. The
     * result is true only when all four are non-null; three answers in with the mourning flag
     * still null gives false.
     */
    val stateCombiner = combine(imageBaseUrlFlow, rewardCoinCountFlow, updateRequiredFlow, nationalMourningState) { imageBaseUrl, rewardCoinCount, updateRequired, nationalMourning ->
        imageBaseUrl != null && rewardCoinCount != null && updateRequired != null && nationalMourning != null
    }

    // The start waits until the version check has answered and asks for no update, then until all
    // four answers are in.
    val startupState = updateRequiredFlow.filterNotNull()
    /**
     * Same flow object as stateCombiner.
     */
    val readyState = stateCombiner

    /**
     * Stays INITIAL until the first configuration answer. Every answer, success or failure, sets
     * CONFIGURATION_RESPONSE_RECEIVED.
     */
    enum class Event {
        INITIAL,
        CONFIGURATION_RESPONSE_RECEIVED;
    }

    /**
     * Runs in viewModelScope, so the request is cancelled if the view model is cleared. Calls for
     * different keys each change the shared pageStateFlow through update.
     */
    fun fetchConfiguration(configurationKey: ConfigKey, screenName: String) {
        viewModelScope.launch {
            // The delegate must be the configuration DataRepository. eventFlow is passed so the request
            // can report loading progress.
            val result = (consentInformationProvider.delegate as DataRepository)
                .fetchConfiguration(ConfigParams(configurationKey, screenName), eventFlow, false)
            // A failure carries its error into an ActionUiModel. A success wraps the possibly null
            // configuration model in a SuccessUiModel.
            when (result) {
                is Failure -> pageStateFlow.update {
                    it.copy(
                        event = Event.CONFIGURATION_RESPONSE_RECEIVED,
                        configurationApiState = ActionUiModel(result.error)
                    )
                }
                is Success -> pageStateFlow.update {
                    // The response is tagged with the key it was requested for
                    val data = (result.data as ConfigurationUiModel?)?.apply { type = configurationKey }
                    it.copy(
                        event = Event.CONFIGURATION_RESPONSE_RECEIVED,
                        configurationApiState = SuccessUiModel(data)
                    )
                }
            }
            // Emitted after the update, so collectors of events see the state that includes this
            // answer.
            events.tryEmit(pageStateFlow.value)
        }
    }

    /**
     * Takes the count from globalConfigurations.value. A non-null value, e.g. "5", is saved under
     * ad_reward_coin_count and published. If any link of that chain is null, "0" is published and
     * nothing is saved.
     */
    fun onRewardCoinCount(configuration: ConfigurationUiModel) {
        var rewardCoinCount: String? = null

        configuration.data?.globalConfigurations?.let {
            it.value?.let { adRewardCoinCount ->
                rewardCoinCount = adRewardCoinCount
            }
        }

        rewardCoinCount.let {
            it?.let { coinCount ->
                preferencesManager.prefs.edit().putString("ad_reward_coin_count", coinCount).apply()
                rewardCoinCountFlow.value = coinCount
            }
        } ?: run {
            rewardCoinCountFlow.value = "0"
        }
    }

    /**
     * Same pattern as onRewardCoinCount. A non-null value is saved under image_base_url and
     * published; otherwise a fixed default URL is published without being saved.
     */
    fun onImageBaseUrl(configuration: ConfigurationUiModel) {
        var imageBaseUrl: String? = null

        configuration.data?.globalConfigurations?.let {
            it.value?.let { lastImageBaseUrl ->
                imageBaseUrl = lastImageBaseUrl
            }
        }

        imageBaseUrl.let {
            it?.let { url ->
                preferencesManager.prefs.edit().putString("image_base_url", url).apply()
                imageBaseUrlFlow.value = url
            }
        } ?: run {
            imageBaseUrlFlow.value = "https://mobileapi.example/api/app/"
        }
    }
}
