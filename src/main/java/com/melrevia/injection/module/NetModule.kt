/*
 * Builds the networking stack as singletons: one OkHttpClient for API calls, shared by Retrofit,
 * and a separate OkHttpClient behind Picasso for images. Both clients log only when the build type
 * is not RELEASE. Moshi feeds Retrofit's converter, and Retrofit takes its base URL from
 * IAPIModel.
 */
package com.melrevia.injection.module

import android.content.Context
import com.melrevia.basket.data.CommerceTransactionAdapter
import com.melrevia.cui.data.ConversationalBase
import com.melrevia.cui.service.CUIElementsAdapter
import com.melrevia.injection.qualifier.AppContext
import com.melrevia.model.BuildType
import com.melrevia.utils.INetworkUtils
import com.melrevia.utils.MoshiAdapters
import com.melrevia.utils.NetworkUtils
import com.melrevia.utils.assetloading.INetworkAssetLoader
import com.melrevia.utils.assetloading.PicassoNetworkAssetLoader
import com.melrevia.webservice.IAPIModel
import com.melrevia.webservice.interceptor.RequestDefaultsInterceptor
import com.melrevia.webservice.interceptor.StubRequestInterceptor
import com.melrevia.webview.model.ContentWebEventAdapter
import com.squareup.moshi.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import dagger.Binds
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module(includes = [NetModule.ProvideBind::class])
class NetModule {

    @Module
    interface ProvideBind {
        @Binds
        @Singleton
        fun provideNetworkUtils(networkUtils: NetworkUtils): INetworkUtils

        @Binds
        @Singleton
        fun provideAssetLoader(assetLoader: PicassoNetworkAssetLoader): INetworkAssetLoader
    }

    @Provides
    @Singleton
    fun provideWebDispatcher(): Dispatcher {
        // Caps concurrent calls to any single host at five; further calls to that host queue until
        // one finishes.
        val dispatcher = Dispatcher()
        dispatcher.maxRequestsPerHost = 5
        return dispatcher
    }

    @Provides
    @Singleton
    fun provideWebClient(stubRequestInterceptor: StubRequestInterceptor, requestDefaultsInterceptor: RequestDefaultsInterceptor,
                         dispatcher: Dispatcher): OkHttpClient {
        val client = OkHttpClient.Builder()
            .readTimeout(10, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)

        // Interceptors run in the order added: in non-release builds the BODY logger sees each
        // request before the stub and defaults interceptors change it, and a stub that answers
        // without calling proceed keeps the request from the defaults interceptor.
        if (BuildType.fromBuildConfig() != BuildType.RELEASE) {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            client.addInterceptor(loggingInterceptor)
            client.addInterceptor(stubRequestInterceptor)
        }

        // Restrict connections to HTTP/1.1
        client.protocols(listOf(Protocol.HTTP_1_1))
        client.dispatcher(dispatcher)
        client.addInterceptor(requestDefaultsInterceptor)
        return client.build()
    }

    @Provides
    @Singleton
    fun provideJsonParser(): Moshi {
        // Moshi tries adapters in the order added, so the custom adapters win over the reflective
        // KotlinJsonAdapterFactory; the first entry applies CUIElementsAdapter only to the exact
        // type List<ConversationalBase>.
        return Moshi.Builder()
            .add(Types.newParameterizedType(List::class.java, ConversationalBase::class.java), CUIElementsAdapter())
            .add(MoshiAdapters())
            .add(CommerceTransactionAdapter())
            .add(ContentWebEventAdapter())
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    @Provides
    @Singleton
    fun provideAPIInterface(httpClient: OkHttpClient, apiModel: IAPIModel, moshi: Moshi): Retrofit {
        // apiUrl is read once, when the singleton is created, so later configuration changes do
        // not move the base URL; Retrofit rejects a base URL whose path lacks a trailing slash.
        return Retrofit.Builder()
            .baseUrl(apiModel.apiUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(httpClient)
            .build()
    }

    @Provides
    @Singleton
    fun providePicassoClient(@AppContext context: Context, apiModel: IAPIModel): Picasso {

        // A separate client, so image requests skip the stub and defaults interceptors, the shared
        // dispatcher and the 10-second timeouts.
        val httpClient = OkHttpClient.Builder()

        if (BuildType.fromBuildConfig() != BuildType.RELEASE) {
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BASIC
            httpClient.addInterceptor(logging)
        }

        // addHeader appends the User-Agent rather than replacing an existing value.
        httpClient.addInterceptor { chain ->
            val original = chain.request()

            val request = original.newBuilder().addHeader("User-Agent", apiModel.userAgent).build()
            chain.proceed(request)
        }

        // 10 MB disk cache
        httpClient.cache(Cache(context.cacheDir, 10485760L))

        val client = httpClient.build()

        val builder = Picasso.Builder(context)
            .downloader(OkHttp3Downloader(client))

        val picasso = builder.build()

        // Picasso's own logging is on only for DEBUG, while HTTP logging above covers every
        // non-release type.
        if (BuildType.fromBuildConfig() == BuildType.DEBUG) {
            picasso.setLoggingEnabled(true)
        }

        return picasso
    }
}
