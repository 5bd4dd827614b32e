package selsano.view.features.splash.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.v_2
import common.InternetConnectivityProvider
import app.core2.MultiTypeHolder
import configuration.ConfigurationError
import configuration.ConfigurationSuccess
import app.uimodel2.ConfigurationUiModel
import consent.ConsentInformationProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import loading.createLoadingFlow
import network.RequestExecutor
import preferences.PreferencesManager
import request.ConfigurationKey
import request.ConfigurationRequest
import result.ApiError
import result.ApiSuccess
import app.galvanix.stream.LoadingStateProvider
import video.VideoEndpointProvider

/**
 * Both the consent provider's delegate and the request executor used by fetchConfiguration come
 * from consentInformationProvider.delegate.
 */
class SplashViewModel @Inject constructor(
    state: MultiTypeHolder,
    videoEndpointProvider: VideoEndpointProvider,
    val preferencesManager: PreferencesManager,
    val consentInformationProvider: ConsentInformationProvider,
    analytics: v_2,
    internetConnectivityProvider: InternetConnectivityProvider
) : ViewModel(), LoadingStateProvider {

    val imageBaseUrlFlow = MutableStateFlow<String?>(null)
    val rewardCoinCountFlow = MutableStateFlow<String?>(null)
    val loadingFlow = MutableStateFlow<String?>(null)
    val errorFlow = MutableStateFlow<String?>(null)
    val loadingState = errorFlow
    override val eventFlow = createLoadingFlow()

    val pageStateFlow = MutableStateFlow(PageState())
    val pageState = pageStateFlow.asStateFlow()

    val pauseFlag = MutableStateFlow(false)
    val pauseState = pauseFlag.asStateFlow()

    init {
        // Refreshes only if more than 60 000 ms have passed since the stored pause time. If no
        // pause time is stored, the default is 0, so the difference is the whole current epoch
        // time and the refresh always runs.
        if (System.currentTimeMillis() - preferencesManager.prefs.getLong("pause_time", 0L) > 60_000L) {
            videoEndpointProvider.refresh(viewModelScope)
        }

        val screenName = SplashFragment::class.simpleName.toString()
        viewModelScope.launch {
            analytics.logScreenView(screenName)
        }
    }

    /**
     * Emits true only once all four flows hold a non-null value.
     */
    val stateCombiner = combine(imageBaseUrlFlow, rewardCoinCountFlow, loadingFlow, loadingState) { imageBaseUrl, rewardCoinCount, loading, error ->
        imageBaseUrl != null && rewardCoinCount != null && loading != null && error != null
    }

    enum class Event {
        INITIAL,
        CONFIGURATION_RESPONSE_RECEIVED;
    }

    fun fetchConfiguration(configurationKey: ConfigurationKey, screenName: String) {
        viewModelScope.launch {
            // The delegate must also implement RequestExecutor. eventFlow is passed so the request
            // can report loading progress.
            val result = (consentInformationProvider.delegate as RequestExecutor)
                .execute(ConfigurationRequest(configurationKey, screenName), eventFlow, false)
            when (result) {
                is ApiError -> pageStateFlow.update {
                    it.copy(
                        event = Event.CONFIGURATION_RESPONSE_RECEIVED,
                        configurationApiState = ConfigurationError(result.error)
                    )
                }
                is ApiSuccess -> pageStateFlow.update {
                    // The response is tagged with the key it was requested for
                    val data = (result.data as ConfigurationUiModel?)?.apply { key = configurationKey }
                    it.copy(
                        event = Event.CONFIGURATION_RESPONSE_RECEIVED,
                        configurationApiState = ConfigurationSuccess(data)
                    )
                }
            }
        }
    }

    /**
     * A missing value at any level leaves the stored preference unchanged and publishes "0".
     */
    fun onRewardCoinCount(configuration: ConfigurationUiModel) {
        var rewardCoinCount: String? = null

        configuration.data?.item?.let {
            it.value?.let { adRewardCoinCount ->
                rewardCoinCount = adRewardCoinCount
            }
        }

        // The outer let yields null only when rewardCoinCount is null, which is the case the run
        // block handles.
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
     * A missing value leaves the stored preference unchanged and publishes the fixed default base
     * URL below.
     */
    fun onImageBaseUrl(configuration: ConfigurationUiModel) {
        var imageBaseUrl: String? = null

        configuration.data?.item?.let {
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
