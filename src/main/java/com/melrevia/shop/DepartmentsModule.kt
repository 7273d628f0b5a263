/*
 * Dagger module that generates Android injectors for the departments and sub-departments fragments
 * and contributes each of their view models to the multibound ViewModel map, keyed by view model
 * class.
 */
package com.melrevia.shop

import androidx.lifecycle.ViewModel
import com.melrevia.injection.ViewModelKey
import com.melrevia.shop.view.DepartmentsFragment
import com.melrevia.shop.view.SubDepartmentsFragment
import com.melrevia.shop.viewmodel.DepartmentsViewModel
import com.melrevia.shop.viewmodel.SubDepartmentsViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
internal interface DepartmentsModule {

  @ContributesAndroidInjector
  fun bindDepartmentsFragment(): DepartmentsFragment

  /**
   * Dagger must be able to build DepartmentsViewModel itself, so its constructor needs to be
   * injectable for this binding to compile.
   */
  @Binds
  @IntoMap
  @ViewModelKey(DepartmentsViewModel::class)
  fun bindDepartmentsViewModel(viewModel: DepartmentsViewModel): ViewModel

  @ContributesAndroidInjector
  fun bindSubDepartmentsFragment(): SubDepartmentsFragment

  @Binds
  @IntoMap
  @ViewModelKey(SubDepartmentsViewModel::class)
  fun bindSubDepartmentsViewModel(viewModel: SubDepartmentsViewModel): ViewModel
}
