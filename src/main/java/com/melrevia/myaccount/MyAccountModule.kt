/*
 * Registers the account screens with Dagger. Each ContributesAndroidInjector method has Dagger
 * generate an injector for that fragment. Each Binds IntoMap method adds a view model to the app's
 * ViewModel map, under its class as the key.
 */
package com.melrevia.myaccount

import androidx.lifecycle.ViewModel
import com.melrevia.injection.ViewModelKey
import com.melrevia.myaccount.view.AccountSettingsFragment
import com.melrevia.myaccount.view.MyAccountFragment
import com.melrevia.myaccount.viewmodel.AccountSettingsViewModel
import com.melrevia.myaccount.viewmodel.MyAccountViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
internal interface MyAccountModule {
    @ContributesAndroidInjector
    fun bind(): MyAccountFragment

    /**
     * The parameter's concrete type is the binding Dagger supplies, and the ViewModelKey class is
     * its key in the map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MyAccountViewModel::class)
    fun bindAccountViewModel(viewModel: MyAccountViewModel): ViewModel

    @ContributesAndroidInjector
    fun bindAccountSettingsFragment(): AccountSettingsFragment

    @Suppress("unused")
    @Binds
    @IntoMap
    @ViewModelKey(AccountSettingsViewModel::class)
    fun bindAccountSettingsViewModel(viewModel: AccountSettingsViewModel): ViewModel
}
