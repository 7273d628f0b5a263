package com.garbelio.domain

import android.app.Application
import android.content.Context

import com.squareup.moshi.Moshi
import com.melrevia.injection.qualifier.AppContext
import com.garbelio.domain.download.DownloadFileUseCase
import com.garbelio.domain.download.IDownloadFileUseCase
import com.garbelio.domain.model.configuration.ConfigurationStatusModel
import com.garbelio.domain.storage.ConfigurationFile
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel
import com.garbelio.services.config.remoteConfig.ILocalConfiguration

import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

/**
 * Module which provides instances needed by the domain package
 *
 * [Module] This is an annotation on the module class, which indicates that it provides dependencies to the application-level component.
 *
 * [InstallIn] To install or create our module, we use the @InstallIn annotation. Using SingletonComponent.class as an argument,
 *  means that this module will be used throughout the application.
 */
@Module
@InstallIn(SingletonComponent::class) // The component using the module gives the module's lifetime.
object DomainModule {

    /**
     * Unscoped, so each injection point gets a fresh DownloadFileUseCase.
     */
    @Provides
    fun provideDownloadFileUseCase(@AppContext context: Context): IDownloadFileUseCase = DownloadFileUseCase(context)

    /**
     * Singleton so every consumer shares one configuration status model and its parsed state.
     */
    @Provides
    @Singleton
    fun provideConfigurationStatusModel(
        localConfiguration: ILocalConfiguration,
        configFile: ConfigurationFile,
        jsonParser: Moshi
    ): IConfigurationStatusModel = ConfigurationStatusModel(localConfiguration, configFile, jsonParser)

    /**
     * Qualified with AppContext so injected Context is the application context, never an Activity,
     * and cannot leak a screen.
     */
    @AppContext
    @Provides
    @Singleton
    fun provideContext(app: Application): Context {
        return app.applicationContext
    }

    /**
     * Reusable lets Dagger cache the resource string without promising one instance; the Named key
     * must match at injection sites.
     */
    @Provides
    @Reusable
    @Named("consent_id")
    fun provideAddress(@AppContext context: Context): String {
        return context.getString(R.string.consent_id)
    }

    /**
     * Same caching as consent_id; the value comes from string resources, not code.
     */
    @Provides
    @Reusable
    @Named("criteo_partner_id")
    fun provideCriteoPartnerId(@AppContext context: Context): String {
        return context.getString(R.string.criteo_partner_id)
    }
}
