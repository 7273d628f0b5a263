/*
 * Makes RecentlyViewedFragment injectable by declaring a subcomponent for it and placing that
 * subcomponent's builder in dagger.android's fragment injector map. The key is
 * RecentlyViewedFragment.class, so the lookup must use that exact runtime class.
 */
package com.melrevia.recentlyviewed;

import androidx.fragment.app.Fragment;

import com.melrevia.recentlyviewed.view.RecentlyViewedFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RecentlyViewedModule_BindRecentlyViewedFragment
        .RecentlyViewedFragmentSubcomponent.class)
public abstract class RecentlyViewedModule_BindRecentlyViewedFragment {
    private RecentlyViewedModule_BindRecentlyViewedFragment() {
    }

    /** The subcomponent for the {@code RecentlyViewedFragment} */
    @Subcomponent
    public interface RecentlyViewedFragmentSubcomponent extends 
            AndroidInjector<RecentlyViewedFragment>
    {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RecentlyViewedFragment> {
        }
    }

    /**
     * The builder itself is the map value, and a duplicate entry under the same class key would
     * fail Dagger's graph validation.
     */
    @Binds
    @IntoMap
    @ClassKey(RecentlyViewedFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> 
    bindAndroidInjectorFactory(RecentlyViewedFragmentSubcomponent.Builder builder);
}
