/*
 * Dagger wiring for the products feature. RecommendationsRepository is bound to both
 * IRecommendationsRepository and IRecommendationsModel, and it is annotated @Singleton, so writes
 * through one interface are read back through the other. The two view models go into a ViewModel
 * map keyed by their class. Injectors are generated for the product fragment and the
 * added-to-basket sheet. The nested ProvideUseCase module builds ShareProductUseCase, because that
 * class has no @Inject constructor.
 */
package com.melrevia.products

import android.content.Context
import androidx.lifecycle.ViewModel
import com.melrevia.configuration.ConfigurationRepository
import com.melrevia.injection.ViewModelKey
import com.melrevia.injection.qualifier.ActivityContext
import com.melrevia.products.repository.IRecommendationsModel
import com.melrevia.products.repository.IRecommendationsRepository
import com.melrevia.products.repository.RecommendationsRepository
import com.melrevia.products.usecase.ShareProductUseCase
import com.melrevia.products.view.AddedToBasketSheet
import com.melrevia.products.view.ProductFragment
import com.melrevia.products.viewmodel.AddedToBasketViewModel
import com.melrevia.products.viewmodel.ProductViewModel
import com.melrevia.tracking.ITrackingController
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module(
    includes = [ProductsModule.ProvideUseCase::class]
)
interface ProductsModule {

    /**
     * Both interface bindings point at the same concrete class, so callers that only need to store
     * recommendations see just the setter.
     */
    @Binds
    fun bindRecommendationsRepository(repository: RecommendationsRepository): IRecommendationsRepository

    @Binds
    fun bindRecommendationsModel(repository: RecommendationsRepository): IRecommendationsModel

    @Binds
    @IntoMap
    @ViewModelKey(ProductViewModel::class)
    fun bindProductViewModel(viewModel: ProductViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AddedToBasketViewModel::class)
    fun bindAddedToBasketViewModel(viewModel: AddedToBasketViewModel): ViewModel

    @ContributesAndroidInjector
    fun bindProductFragment(): ProductFragment

    @ContributesAndroidInjector
    fun bindAddedToBasketSheet(): AddedToBasketSheet

    @Module
    class ProvideUseCase {

        /**
         * The context must be an activity context, because ShareProductUseCase calls startActivity
         * on it without adding a new-task flag.
         */
        @Provides
        fun provideShareProductUseCase(
            @ActivityContext context: Context,
            configurationRepository: ConfigurationRepository,
            trackingController: ITrackingController
        ) = ShareProductUseCase(context, configurationRepository, trackingController)
    }
}
