/*
 * Registers the promo feature with Dagger. The repository implementation is bound to its
 * interface. Both view models go into the ViewModel map under their own class key, and each
 * fragment gets a generated Android injector.
 */
package com.melrevia.promo

import androidx.lifecycle.ViewModel
import com.melrevia.injection.ViewModelKey
import com.melrevia.promo.repository.IPromoRepository
import com.melrevia.promo.repository.PromoRepository
import com.melrevia.promo.view.PromoFragment
import com.melrevia.promo.view.PromoPromptFragment
import com.melrevia.promo.viewmodel.PromoPromptViewModel
import com.melrevia.promo.viewmodel.PromoViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
interface PromoModule {
    /**
     * Any injection site asking for IPromoRepository receives the PromoRepository instance that
     * Dagger builds.
     */
    @Binds
    fun bindPromoRepository(promoRepository: PromoRepository): IPromoRepository

    @Binds
    @IntoMap
    @ViewModelKey(PromoViewModel::class)
    fun bindPromoViewModel(viewModel: PromoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PromoPromptViewModel::class)
    fun bindPromoPromptViewModel(viewModel: PromoPromptViewModel): ViewModel

    /**
     * Generates a subcomponent that injects PromoFragment's fields when Android injection runs for
     * it.
     */
    @ContributesAndroidInjector
    fun bindPromoFragment(): PromoFragment

    @ContributesAndroidInjector
    fun bindPromoPromptFragment(): PromoPromptFragment
}
