package com.melrevia.basket

import androidx.lifecycle.ViewModel

import com.melrevia.basket.view.BasketFragment
import com.melrevia.basket.viewmodel.BasketViewModel
import com.melrevia.injection.ViewModelKey

import dagger.Binds
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * Creates an injector for BasketFragment and binds BasketViewModel into the ViewModel map under
 * its class, so the view model can be looked up by its class.
 */
@dagger.Module
interface BasketModule {
  @ContributesAndroidInjector
  fun bind(): BasketFragment

  @Binds
  @IntoMap
  @ViewModelKey(BasketViewModel::class)
  fun bindViewModel(viewModel: BasketViewModel): ViewModel
}
