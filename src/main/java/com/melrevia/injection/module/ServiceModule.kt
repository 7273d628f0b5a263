/*
 * Exposes each backend HTTP API interface to Dagger by having the one injected Retrofit instance
 * build an implementation of it. Every provider has the same shape: Dagger supplies the Retrofit,
 * the provider calls create with the interface class, and the result is cached for the component's
 * lifetime because of the singleton scope. So all of these services share one base URL, client and
 * set of converters, whatever that Retrofit was configured with.
 */
package com.melrevia.injection.module

import com.melrevia.account.service.AccountService
import com.melrevia.basket.service.BasketService
import com.melrevia.configuration.service.ConfigurationService
import com.melrevia.cui.service.CUIService
import com.melrevia.events.services.AwinApi
import com.melrevia.help.service.HelpService
import com.melrevia.products.service.RichRelevanceService
import com.melrevia.promo.service.IPromoService
import com.melrevia.search.service.SuggestionsService
import com.melrevia.shop.service.DepartmentsService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

/**
 * Adding a new API means one more provider following this pattern, with the interface imported
 * above.
 */
@Module
class ServiceModule
{
    @Provides
    @Singleton
    fun provideCUIService(apiInterface: Retrofit): CUIService
    {
        // Retrofit builds a runtime proxy whose methods are turned into HTTP calls from the
        // interface's annotations.
        return apiInterface.create(CUIService::class.java)
    }

    @Provides
    @Singleton
    fun provideAccountService(apiInterface: Retrofit): AccountService
    {
        return apiInterface.create(AccountService::class.java)
    }

    @Provides
    @Singleton
    fun provideDepartmentsService(apiInterface: Retrofit): DepartmentsService
    {
        return apiInterface.create(DepartmentsService::class.java)
    }

    // The method name differs from the type it returns, but Dagger resolves bindings by return
    // type, so this still satisfies any request for ConfigurationService.
    @Provides
    @Singleton
    fun provideServiceConfigService(apiInterface: Retrofit): ConfigurationService
    {
        return apiInterface.create(ConfigurationService::class.java)
    }

    @Provides
    @Singleton
    fun provideSearchSuggestionsService(apiInterface: Retrofit): SuggestionsService
    {
        return apiInterface.create(SuggestionsService::class.java)
    }

    @Provides
    @Singleton
    fun provideBasketService(apiInterface: Retrofit): BasketService
    {
        return apiInterface.create(BasketService::class.java)
    }

    @Provides
    @Singleton
    fun provideHelpService(apiInterface: Retrofit): HelpService
    {
        return apiInterface.create(HelpService::class.java)
    }

    @Provides
    @Singleton
    fun providePromoService(apiInterface: Retrofit): IPromoService
    {
        return apiInterface.create(IPromoService::class.java)
    }

    @Provides
    @Singleton
    fun provideAwinApi(apiInterface: Retrofit): AwinApi
    {
        return apiInterface.create(AwinApi::class.java)
    }

    // Written as an expression body, but it behaves exactly like the block-bodied providers above.
    @Provides
    @Singleton
    fun provideRichRelevanceService(apiInterface: Retrofit): RichRelevanceService
            = apiInterface.create(RichRelevanceService::class.java)
}
