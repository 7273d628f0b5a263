/*
 * Declares the chat feature's bindings in the singleton component. The module interface binds
 * interfaces to their implementations. A nested class provides the objects that must be built: the
 * converse service made by Retrofit, and a Picasso client with its own OkHttp client.
 */
package com.garbelio.cui.di

import android.content.Context
import com.garbelio.cui.assets.INetworkAssetLoader
import com.garbelio.cui.assets.PicassoNetworkAssetLoader
import com.garbelio.cui.repository.CUIRepository
import com.garbelio.cui.repository.ICUIRepository
import com.garbelio.cui.service.ICUIRemoteDataSource
import com.melrevia.injection.qualifier.AppContext
import com.garbelio.data.qualifier.DebugMode
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The chat assistant's bindings: its repository, converse service and image loading.
 */
@Module(includes = [CUIModule.CUIProvides::class])
@InstallIn(SingletonComponent::class)
interface CUIModule {

    /**
     * Neither this binding nor CUIRepository has a scope, so every injection gets a new
     * repository.
     */
    @Binds
    fun bindCUIRepository(repository: CUIRepository): ICUIRepository

    /**
     * Scoped to the singleton component, so every chat fragment shares one loader and therefore
     * one Picasso client.
     */
    @Binds
    @Singleton
    fun bindNetworkAssetLoader(loader: PicassoNetworkAssetLoader): INetworkAssetLoader

    @Module
    @InstallIn(SingletonComponent::class)
    class CUIProvides {

        /**
         * Unscoped, so Retrofit creates a new service implementation each time
         * ICUIRemoteDataSource is requested.
         */
        @Provides
        fun provideCUIService(apiInterface: Retrofit): ICUIRemoteDataSource =
            apiInterface.create(ICUIRemoteDataSource::class.java)

        /**
         * Images are fetched with the app's user agent; logging is on in debug builds.
         */
        @Provides
        @Singleton
        fun providePicassoClient(@DebugMode debugMode: Boolean, @AppContext context: Context, localConfiguration: ILocalConfiguration): Picasso {
            // The interceptor reads userAgentApi on every request and replaces any User-Agent
            // header the request already had.
            val client = OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("User-Agent", localConfiguration.userAgentApi).build())
            }.build()
            // OkHttp3Downloader makes Picasso fetch images through this client instead of its
            // default one.
            return Picasso.Builder(context).downloader(OkHttp3Downloader(client)).build().apply {
                isLoggingEnabled = debugMode
            }
        }
    }
}
