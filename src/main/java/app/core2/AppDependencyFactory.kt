/*
 * Builds one application dependency per call, and the integer given at construction picks which of
 * 22 recipes in get() runs. Most recipes take inputs such as the context, storage or a Room
 * database from the container. The networking recipes chain through it: id 11 builds the OkHttp
 * client from the interceptor, logging interceptor and authenticator providers, and ids 12 to 14
 * build objects of those kinds. Ids 10 and 17 then wrap that client in Retrofit, and id 10 reads
 * its base URL from the service config, which id 15 builds as EnvironmentEndpoints. Any id outside
 * 0 to 21 throws AssertionError.
 */
package app.core2

import android.os.Looper
import app.analytics.TypedHolder
import logging.EventLogger
import app.compat.DelegatingHandler
import app.callbacks.AppLogger
import data.error.HttpClientUtils
import data.error.TokenAuthenticator
import app.pip.SettingsStore
import app.playservices.PlayServicesApis
import app.playservices.PlayServicesClient
import app.reminder2.ReminderManager
import app.sections.AnalyticsTracker
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.api.internal.ApiExceptionMapper
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lorlemex.norlavik.namazmodule.networkModule.ApiModule_GetApiServiceMobilApiFactory
import com.lorlemex.norlavik.namazmodule.networkModule.ApiModule_GetClientFactory
import com.lorlemex.norlavik.namazmodule.networkModule.ApiModule_InjectRepoFactory
import com.lorlemex.norlavik.namazmodule.view.base.ResourceProviderImpl
import com.melvatec.pharmacysubapp.di.PharmacyDataModule_ProvideAppDatabaseFactory
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import selsano.view.common.components.feature.ActionHandler
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Creates the dependency selected by [id] from the [container].
 */
class AppDependencyFactory(
    private val container: ApplicationComponent,
    private val id: Int,
) : Provider<Any> {
    /**
     * Each call runs the recipe again, so recipes that construct objects directly, such as ids 3,
     * 7 or 13, get a new instance from this method every time.
     */
    override fun get(): Any =
        when (id) {
            0 -> {
                ApiModule_GetApiServiceMobilApiFactory.getApiServiceMobilApi(container.namazClientProvider.get())
            }
            1 -> {
                ApiModule_GetClientFactory.getClient()
            }
            2 -> {
                // Ids 2, 5, 8, 9, 20 and 21 all take the application context from appModule.
                val provideContext = container.appModule.provideContext()

                ResourceProviderImpl(provideContext)
            }
            3 -> {
                GsonBuilder().create()
            }
            4 -> {
                // Ids 4 and 6 both start from the Room analytics database, wrapping it as
                // LocalDataStore here and as EventLogger in id 6.
                val provideRoomAnalytics = container.provideRoomAnalytics()

                LocalDataStore(provideRoomAnalytics)
            }
            5 -> {
                val provideContext = container.appModule.provideContext()

                FirebaseAnalytics.getInstance(provideContext)
            }
            6 -> {
                val provideRoomAnalytics = container.provideRoomAnalytics()

                EventLogger(provideRoomAnalytics)
            }
            7 -> {
                val actionHandler = ActionHandler(24)
                val dispatcher = ActionDispatcher()
                dispatcher.handler = actionHandler
                dispatcher
            }
            8 -> {
                val provideContext = container.appModule.provideContext()

                SettingsStore(provideContext)
            }
            9 -> {
                val provideContext = container.appModule.provideContext()
                val provideStorage = container.provideStorage()

                ConsentManager2(provideContext, provideStorage)
            }
            10 -> {
                val client = container.okHttpClientProvider.get()
                // The base URL comes from the service config cast to EnvironmentEndpoints, so a
                // config of any other type throws ClassCastException here. The converter uses a
                // fresh Gson rather than the instance from id 3.
                Retrofit.Builder()
                    .baseUrl((container.serviceConfig.get() as EnvironmentEndpoints).getEndpoints().baseUrl)
                    .client(HttpClientUtils.configure(client))
                    .addConverterFactory(GsonConverterFactory.create(Gson()))
                    .build()
            }
            11 -> {
                val interceptor = container.interceptorProvider.get()
                val loggingInterceptor = container.loggingInterceptorProvider.get()
                val authenticator = container.authenticatorProvider.get()
                val builder = OkHttpClient.Builder()
                // OkHttp runs application interceptors in the order they are added, so the logging
                // interceptor sees each request before the interceptor from interceptorProvider
                // handles it. The authenticator is consulted only when a response asks for
                // authentication.
                builder.addInterceptor(loggingInterceptor)
                builder.authenticator(authenticator)
                builder.addInterceptor(interceptor)
                // Read and connect timeouts are raised to 60 seconds each, while the write and
                // call timeouts keep OkHttp's defaults.
                builder.readTimeout(60L, TimeUnit.SECONDS)
                builder.connectTimeout(60L, TimeUnit.SECONDS)
                builder.build()
            }
            12 -> {
                val provideStorage = container.provideStorage()

                AuthInterceptor(provideStorage)
            }
            13 -> {
                val interceptor = HttpLoggingInterceptor()
                // At level NONE the interceptor passes traffic through without logging anything,
                // even though id 11 still adds it to the chain.
                interceptor.level = HttpLoggingInterceptor.Level.NONE
                interceptor
            }
            14 -> {
                val provideStorage = container.provideStorage()
                TokenAuthenticator(
                    TypedHolder(
                        provideStorage,
                        21,
                    ),
                )
            }
            15 -> {
                val provideStorage = container.provideStorage()
                val endpoints = EnvironmentEndpoints()
                // getString returns "PROD" when nothing is stored, and the elvis operator covers
                // only a null return.
                val initial = provideStorage.prefs.getString("last_selected_environment", "PROD") ?: ""
                // Unknown stored names fall back to the pilot environment.
                endpoints.environment = Environment.entries.firstOrNull { environment -> environment.name == initial } ?: Environment.PILOT
                endpoints
            }
            16 -> {
                ApiModule_InjectRepoFactory.injectRepo(container.mobileApiServiceProvider.get())
            }
            17 -> {
                val client = container.okHttpClientProvider.get()
                // This follows the same recipe as id 10, except that the base URL is fixed instead
                // of read from the environment endpoints.
                Retrofit.Builder()
                    .baseUrl("https://bff.example/api/v1/")
                    .client(HttpClientUtils.configure(client))
                    .addConverterFactory(GsonConverterFactory.create(Gson()))
                    .build()
            }
            18 -> {
                AnalyticsTracker()
            }
            19 -> {
                val provideObsalioInitializer = container.provideObsalioInitializer()
                val provideStorage = container.provideStorage()
                val provideDataSource = container.provideDataSource()
                // The container's data source is fetched twice, once for the delegating handler
                // and once for the app logger.
                val delegatingHandler = DelegatingHandler(provideDataSource, 1)
                val provideDataSource2 = container.provideDataSource()
                val appLogger = AppLogger(provideDataSource2, 1)
                ReminderManager(
                    provideObsalioInitializer,
                    provideStorage,
                    delegatingHandler,
                    appLogger,
                )
            }
            20 -> {
                val provideContext = container.appModule.provideContext()
                val api = PlayServicesApis.API
                val mapper = ApiExceptionMapper()
                // The settings give the client the main looper and ApiExceptionMapper for its
                // failures, and the two nulls are passed to the client as they stand.
                val mainLooper = Looper.getMainLooper()
                val settings =
                    GoogleApi.Settings.Builder()
                        .setMapper(mapper)
                        .setLooper(mainLooper)
                        .build()
                PlayServicesClient(provideContext, null, api, null, settings)
            }
            21 -> {
                val provideContext = container.appModule.provideContext()

                PharmacyDataModule_ProvideAppDatabaseFactory.provideAppDatabase(provideContext)
            }
            else -> throw AssertionError(id)
        }
}
