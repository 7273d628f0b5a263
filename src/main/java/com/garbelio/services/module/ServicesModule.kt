/*
 * Hilt module that builds the app's networking stack for the singleton scope. One shared Retrofit
 * sits on an OkHttp client with fixed timeouts, HTTP/1.1 only, the shared Dispatcher and default
 * request headers, and every remote interface here except the Criteo one is created from it. The
 * Criteo service gets its own Retrofit and client with a fixed base URL. Moshi is unscoped, so
 * each injection builds a fresh instance, while the Dispatcher is a singleton shared by the main
 * client.
 */
package com.garbelio.services.module

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.melrevia.cui.data.ConversationalBase as ConversationBase
import com.garbelio.data.qualifier.DebugMode
import com.garbelio.services.analytics.awin.IAwinRemoteTracker
import com.garbelio.services.analytics.richrelevance.IRichRelevanceTracker
import com.garbelio.services.authentication.IRemoteAuthentication
import com.garbelio.services.basket.IBasketCountRemoteDataSource
import com.garbelio.services.basket.adapter.CommerceTransactionAdapter
import com.garbelio.services.chat.CUIElementsAdapter
import com.garbelio.services.config.IConfigurationRemoteDataSource
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import com.garbelio.services.criteo.ICriteoRemoteDataSource
import com.garbelio.services.departments.IDepartmentsRemoteDataSource
import com.garbelio.services.extensions.buildExtensions
import com.garbelio.services.help.IHelpRemoteDataSource
import com.garbelio.services.homescreen.IHomeScreenRemoteDataSource
import com.garbelio.services.interceptor.IApplicationStatusModel
import com.garbelio.services.interceptor.RequestDefaultsInterceptor
import com.melrevia.utils.MoshiAdapters
import com.garbelio.services.offers.IOffersRemoteDataSource
import com.garbelio.services.recentlyviewed.IRecentlyViewedRemoteDataSource
import com.garbelio.services.searchsuggestions.ISearchSuggestionsRemoteDataSource
import com.garbelio.services.sorryPage.ISorryPageRemoteDataSource

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@InstallIn(SingletonComponent::class)
@Module
object ServicesModule {

    /**
     * Seconds, applied as both the read and the connect timeout.
     */
    private const val TIMEOUT = 30L
    private const val USER_AGENT = "User-Agent"
    private const val X_BRAND = "X-Brand"
    private const val VERSION_NUMBER = "Version-Number"
    /**
     * X-Brand header values, picked from the app name in provideAPIInterface.
     */
    private const val VERY = "VERY"
    private const val LW = "LITTLEWOODS"

    @Suppress("DEPRECATION")
    @Singleton
    @Provides
    fun provideAPIInterface(
        moshi: Moshi,
        localConfiguration: ILocalConfiguration,
        dispatcher: Dispatcher,
        @DebugMode debugMode: Boolean,
        requestDefaultsInterceptor: RequestDefaultsInterceptor,
        applicationStatusModel: IApplicationStatusModel
    ): Retrofit {

        // This one builder is changed in place by all later steps, including the try block. So the
        // order in which interceptors are added is the order they run.
        val okHttpClient = OkHttpClient.Builder()
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)

        // Added before requestDefaultsInterceptor, so in debug builds the logger sees each request
        // before the later interceptors change it.
        if (debugMode) {
            okHttpClient.addInterceptor(
                HttpLoggingInterceptor().setLevel(
                    HttpLoggingInterceptor.Level.BODY
                )
            )
        }

        // Stops OkHttp from negotiating HTTP/2.
        okHttpClient.protocols(listOf(Protocol.HTTP_1_1))

        // The singleton Dispatcher caps this client's asynchronous calls at 5 in flight; further
        // calls wait in its queue.
        okHttpClient.dispatcher(dispatcher)

        // An IllegalStateException from any step below is swallowed and the client is built as
        // configured so far. addInterceptor returns the same builder, so clientBuilder and
        // okHttpClient are one object, and requestDefaultsInterceptor stays even if a later step
        // throws.
        try {
            val clientBuilder = okHttpClient.addInterceptor(requestDefaultsInterceptor)

            val defaultRequestMap = HashMap<String, String>()
            // The test ignores case: an appName whose lowercase form contains "littlewoods" gets
            // LW. Any other name, including an empty one, gets VERY.
            defaultRequestMap[X_BRAND] = when {
                !applicationStatusModel.appName.lowercase(Locale.ROOT).contains(LW.lowercase(Locale.ROOT)) -> {
                    VERY
                }
                else -> {
                    LW
                }
            }
            defaultRequestMap[VERSION_NUMBER] = "${applicationStatusModel.installedVersionNumber}"
            defaultRequestMap[USER_AGENT] = localConfiguration.userAgentApi

            // The return value is not used; only what this call does to the shared builder reaches
            // the client built below.
            clientBuilder.buildExtensions(defaultRequestMap)
        } catch (e: IllegalStateException) {
            // continue with the client as configured so far
        }

        // Retrofit rejects a base URL whose path does not end in "/", so apiUrl must meet that or
        // this provider throws.
        return Retrofit.Builder()
            .baseUrl(localConfiguration.apiUrl)
            .client(okHttpClient.build())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    /**
     * Each create returns a proxy backed by the single shared Retrofit, so every service built
     * this way shares its client, headers and dispatcher.
     */
    @Singleton
    @Provides
    fun provideAccountService(apiInterface: Retrofit): IRemoteAuthentication =
        apiInterface.create(IRemoteAuthentication::class.java)

    @Singleton
    @Provides
    fun provideAwinApi(apiInterface: Retrofit): IAwinRemoteTracker = apiInterface.create(
        IAwinRemoteTracker::class.java
    )

    @Singleton
    @Provides
    fun provideBasketService(apiInterface: Retrofit): IBasketCountRemoteDataSource =
        apiInterface.create(IBasketCountRemoteDataSource::class.java)

    /**
     * Built apart from the shared Retrofit, so these calls use neither the shared Dispatcher nor
     * requestDefaultsInterceptor.
     */
    @Singleton
    @Provides
    fun provideCriteoService(
        moshi: Moshi,
        @DebugMode debugMode: Boolean
    ): ICriteoRemoteDataSource {

        // Debug builds log full bodies; other builds log nothing.
        val httpInterceptor = HttpLoggingInterceptor()
            .setLevel(
                if (debugMode) {
                    HttpLoggingInterceptor.Level.BODY
                } else {
                    HttpLoggingInterceptor.Level.NONE
                }
            )

        val okHttpClient = OkHttpClient.Builder()
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)

        // buildExtensions gets an empty map here, so no default header values are passed to it.
        return Retrofit.Builder()
            .baseUrl("https://d.eu.criteo.com/")
            .client(okHttpClient.build())
            .client(
                OkHttpClient
                    .Builder()
                    .addInterceptor(httpInterceptor)
                    .buildExtensions(HashMap())
            )
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(ICriteoRemoteDataSource::class.java)
    }

    @Singleton
    @Provides
    fun provideDepartmentsService(apiInterface: Retrofit): IDepartmentsRemoteDataSource =
        apiInterface.create(IDepartmentsRemoteDataSource::class.java)

    @Singleton
    @Provides
    fun provideHelpRemoteDataSource(apiInterface: Retrofit): IHelpRemoteDataSource =
        apiInterface.create(IHelpRemoteDataSource::class.java)

    @Singleton
    @Provides
    fun provideHomeScreenRemoteDataSource(apiInterface: Retrofit): IHomeScreenRemoteDataSource =
        apiInterface.create(IHomeScreenRemoteDataSource::class.java)

    /**
     * Moshi asks adapters in the order they were added, so the explicit adapters win over the
     * reflective KotlinJsonAdapterFactory, which must stay last as the catch-all.
     * CUIElementsAdapter applies only to the exact type List<ConversationBase>.
     */
    @Provides
    fun provideJsonParser(): Moshi {

        val moshiBuilder = Moshi.Builder()
            .add(MoshiAdapters())
            .add(CommerceTransactionAdapter())
            .add(Types.newParameterizedType(List::class.java, ConversationBase::class.java), CUIElementsAdapter())
            .add(KotlinJsonAdapterFactory())

        return moshiBuilder.build()
    }

    @Singleton
    @Provides
    fun provideOffersRemoteDataSource(apiInterface: Retrofit): IOffersRemoteDataSource =
        apiInterface.create(IOffersRemoteDataSource::class.java)

    @Singleton
    @Provides
    fun provideRecentlyViewedRemoteDataSource(apiInterface: Retrofit): IRecentlyViewedRemoteDataSource =
        apiInterface.create(IRecentlyViewedRemoteDataSource::class.java)


    @Singleton
    @Provides
    fun provideRichRelevanceService(apiInterface: Retrofit): IRichRelevanceTracker =
        apiInterface.create(IRichRelevanceTracker::class.java)

    @Singleton
    @Provides
    fun provideServiceConfigService(apiInterface: Retrofit): IConfigurationRemoteDataSource =
        apiInterface.create(IConfigurationRemoteDataSource::class.java)

    @Singleton
    @Provides
    fun provideSorryPageRemoteDataSource(apiInterface: Retrofit): ISorryPageRemoteDataSource =
        apiInterface.create(ISorryPageRemoteDataSource::class.java)

    @Singleton
    @Provides
    fun provideSuggestionsRemoteDataSource(apiInterface: Retrofit): ISearchSuggestionsRemoteDataSource =
        apiInterface.create(ISearchSuggestionsRemoteDataSource::class.java)

    /**
     * maxRequests limits concurrent asynchronous calls across all hosts; the per-host limit keeps
     * OkHttp's default.
     */
    @Singleton
    @Provides
    fun provideWebDispatcher(): Dispatcher = Dispatcher().apply { maxRequests = 5 }

}
