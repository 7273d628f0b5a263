/*
 * Makes PromptMessageFragment injectable through dagger.android by declaring a subcomponent for it
 * and adding that subcomponent's builder to the fragment injector map. The map key is the
 * fragment's class, so an injection request for a PromptMessageFragment finds this builder, seeds
 * it with the instance, builds it and injects the fragment.
 */
package com.melrevia.promptmessage;

import androidx.fragment.app.Fragment;

import com.melrevia.promptmessage.view.PromptMessageFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Provides dependency injection bindings for the {@code PromptMessageFragment}.
 */
@dagger.Module(subcomponents = 
        PromptMessageModule_BindPromptMessageFragment.PromptMessageFragmentSubcomponent.class
)
public abstract class PromptMessageModule_BindPromptMessageFragment {
    /**
     * The private constructor on an abstract class means this type only carries binding
     * declarations and is never instantiated or subclassed.
     */
    private PromptMessageModule_BindPromptMessageFragment() {
    }

    /** The subcomponent for the {@code PromptMessageFragment} */
    @Subcomponent
    public interface PromptMessageFragmentSubcomponent extends 
            AndroidInjector<PromptMessageFragment> {
        /**
         * Dagger implements this builder, and AndroidInjector.Builder takes the fragment through
         * seedInstance before build is called.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PromptMessageFragment> { }
    }

    /**
     * The builder itself becomes the map value under PromptMessageFragment.class, and a second
     * entry with the same class key would fail Dagger's graph validation.
     */
    @Binds
    @IntoMap
    @ClassKey(PromptMessageFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> 
    bindAndroidInjectorFactory(PromptMessageFragmentSubcomponent.Builder builder);
}
