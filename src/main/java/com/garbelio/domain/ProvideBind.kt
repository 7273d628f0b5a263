/*
 * Maps each domain interface to the concrete class Hilt injects wherever that interface is
 * requested, across the application-wide component. Every method is an abstract @Binds, so Dagger
 * builds the implementation through its own injectable constructor and hands it back under the
 * interface type. Methods marked @Singleton keep one instance per interface key for the whole app.
 * The others create a new instance on each injection unless the implementation class carries its
 * own scope.
 */
package com.garbelio.domain

import com.garbelio.domain.constructor.ConstructorSdk
import com.garbelio.domain.constructor.IConstructorSdk
import com.garbelio.domain.error.ErrorStateCoordinator
import com.garbelio.domain.error.IErrorStateCoordinator
import com.melrevia.navigation.coordinator.IErrorStateReporter
import com.garbelio.domain.model.application.IDeviceStatusModel
import com.garbelio.domain.model.configuration.LocalConfiguration
import com.garbelio.domain.model.recentlyViewed.IRecentlyViewedRepository
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.domain.model.session.DeviceStatusModel
import com.garbelio.domain.repository.criteo.CriteoRepository
import com.garbelio.domain.repository.criteo.ICriteoRepository
import com.garbelio.domain.repository.departments.ContinueBrowsingRepository
import com.garbelio.domain.repository.departments.DepartmentRepository
import com.garbelio.domain.repository.departments.IContinueBrowsingRepository
import com.garbelio.domain.repository.departments.IDepartmentsRepository
import com.garbelio.domain.repository.help.HelpRepository
import com.garbelio.domain.repository.help.IHelpRepository
import com.garbelio.domain.repository.homescreen.HomeScreenRepository
import com.garbelio.domain.repository.homescreen.IHomeScreenRepository
import com.garbelio.domain.repository.offer.IOffersRepository
import com.garbelio.domain.repository.offer.ISelectedOffer
import com.garbelio.domain.repository.offer.OffersRepository
import com.garbelio.domain.repository.recentlyviewed.RecentlyViewedRepository
import com.garbelio.domain.repository.search.ISuggestionsRepository
import com.garbelio.domain.repository.search.SuggestionsRepository
import com.garbelio.domain.repository.session.SessionInterceptor
import com.garbelio.domain.repository.sorryPage.ISorryPageRepository
import com.garbelio.domain.repository.sorryPage.SorryPageRepository
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import com.garbelio.services.interceptor.IApplicationStatusModel
import com.garbelio.services.interceptor.ISessionInterceptor

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
interface ProvideBind {

    @Singleton
    @Binds
    fun provideHelpRepository(helpRepository: HelpRepository): IHelpRepository

    /**
     * Unscoped, so each injection of IDepartmentsRepository gets a fresh DepartmentRepository
     * unless that class is scoped itself.
     */
    @Binds
    fun provideDepartmentsRepository(departmentsRepository: DepartmentRepository): IDepartmentsRepository

    @Binds
    fun provideSorryPageRepository(sorryPageRepository: SorryPageRepository): ISorryPageRepository

    @Singleton
    @Binds
    fun provideConstructorSDK(constructorSdk: ConstructorSdk): IConstructorSdk

    @Binds
    fun provideHomeScreenViewModel(homeScreenRepository: HomeScreenRepository): IHomeScreenRepository

    @Singleton
    @Binds
    fun provideOffersRepository(offersRepository: OffersRepository): IOffersRepository

    /**
     * OffersRepository is bound to both IOffersRepository and ISelectedOffer. Each scoped binding
     * caches under its own key, so the two interfaces reach one shared object only if
     * OffersRepository itself is scoped; otherwise they hold separate instances.
     */
    @Singleton
    @Binds
    fun provideSelectedOfferRepository(offersRepository: OffersRepository): ISelectedOffer

    @Binds
    fun provideSearchSuggestionsRepository(suggestionsRepository: SuggestionsRepository): ISuggestionsRepository

    @Binds
    fun provideContinueBrowsingRepository(continueBrowsingRepository: ContinueBrowsingRepository): IContinueBrowsingRepository

    @Binds
    fun provideRecentlyViewedRepository(recentlyViewedRepository: RecentlyViewedRepository): IRecentlyViewedRepository

    @Binds
    fun provideSessionInterceptor(interceptor: SessionInterceptor): ISessionInterceptor

    @Binds
    fun provideLocalConfiguration(localConfig: LocalConfiguration): ILocalConfiguration

    @Binds
    fun provideErrorStateCoordinator(errorStateCoordinator: ErrorStateCoordinator): IErrorStateCoordinator

    /**
     * ErrorStateCoordinator also backs IErrorStateCoordinator above; neither binding is scoped
     * here, so the reporter and the coordinator share state only if the class itself is scoped.
     */
    @Binds
    fun provideErrorStateReporter(errorStateCoordinator: ErrorStateCoordinator): IErrorStateReporter

    @Binds
    fun provideCriteoRepository(criteoRepository: CriteoRepository): ICriteoRepository

    @Binds
    fun provideApplicationStatusModel(model: ApplicationStatusModel): IApplicationStatusModel

    @Binds
    fun provideDeviceStatusModel(model: DeviceStatusModel): IDeviceStatusModel
}
