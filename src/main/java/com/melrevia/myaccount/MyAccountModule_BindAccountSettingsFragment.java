/*
 * Does for AccountSettingsFragment what the sibling module does for the account screen: it
 * declares one subcomponent and binds that subcomponent's builder into the fragment
 * injector-factory map, keyed by AccountSettingsFragment.class.
 */
package com.melrevia.myaccount;

import androidx.fragment.app.Fragment;

import com.melrevia.myaccount.view.AccountSettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MyAccountModule_BindAccountSettingsFragment.AccountSettingsFragmentSubcomponent.class)
public abstract class MyAccountModule_BindAccountSettingsFragment {
    private MyAccountModule_BindAccountSettingsFragment() {
    }

    /**
     * The class key must be unique within the map, because Dagger rejects a second binding for the
     * same fragment class when it builds the graph.
     */
    @Binds
    @IntoMap
    @ClassKey(AccountSettingsFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            AccountSettingsFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface AccountSettingsFragmentSubcomponent extends AndroidInjector<AccountSettingsFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AccountSettingsFragment> {
        }
    }
}
