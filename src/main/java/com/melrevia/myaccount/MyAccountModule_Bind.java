/*
 * Ties MyAccountFragment into dagger-android injection. The module declares one subcomponent and
 * puts that subcomponent's builder into the fragment injector-factory map under the fragment's
 * class, so a dispatching injector can find the builder by class and inject that fragment.
 */
package com.melrevia.myaccount;

import androidx.fragment.app.Fragment;

import com.melrevia.myaccount.view.MyAccountFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MyAccountModule_Bind.MyAccountFragmentSubcomponent.class)
public abstract class MyAccountModule_Bind {
    private MyAccountModule_Bind() {
    }

    @Binds
    @IntoMap
    @ClassKey(MyAccountFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            MyAccountFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface MyAccountFragmentSubcomponent extends AndroidInjector<MyAccountFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MyAccountFragment> {
        }
    }
}
