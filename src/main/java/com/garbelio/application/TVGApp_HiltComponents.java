/*
 * Lays out the nesting of Hilt's scopes for this app: SingletonC can build ActivityRetainedC and
 * ServiceC, ActivityRetainedC builds ActivityC, ActivityC builds FragmentC and ViewC, and
 * FragmentC builds ViewWithFragmentC, each through a builder entry point it implements. ViewModelC
 * is reached from the activity through the view model factory entry points. Field injection
 * reaches only the classes whose injector interfaces appear here: TVGApp, MainActivity,
 * CUIActivity and the CUI fragments.
 */
package com.garbelio.application;

import com.garbelio.MainActivity_GeneratedInjector;
import com.garbelio.cui.CUIActivity_GeneratedInjector;
import com.garbelio.cui.view.CUIFragment;
import com.garbelio.cui.view.CUIFragment_GeneratedInjector;
import com.garbelio.cui.view.CUIInputFragment;
import com.garbelio.cui.view.CUIInputFragment_GeneratedInjector;
import com.garbelio.cui.view.CUIInputFragment_QuickMenuDialogSheet_GeneratedInjector;
import com.garbelio.cui.view.CUIWebViewFragment;
import com.garbelio.cui.view.CUIWebViewFragment_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.Map;

/**
 * The component types of TVGApp's graph, one per Hilt scope, each joining the entry points that
 * the Hilt runtime casts its component to. DaggerTVGApp_HiltComponents_SingletonC implements them.
 */
public final class TVGApp_HiltComponents {
  /**
   * Private and never called: the class only groups the component types.
   */
  private TVGApp_HiltComponents() {
  }

  /**
   * Hilt_TVGApp casts its component to TVGApp_GeneratedInjector; the two builder entry points let
   * the Hilt runtime create activity-retained and service components from it.
   */
  public abstract static class SingletonC implements TVGApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * One instance per activity across configuration changes; it builds ActivityC and exposes
   * ActivityRetainedLifecycle to the Hilt runtime.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    interface Builder extends ActivityRetainedComponentBuilder {
      /** Nothing of the program reads the activity-retained saved state, so the holder is not kept. */
      @Override
      default ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        // Returning this keeps the builder chain going, and the retained component is then built
        // without the holder.
        return this;
      }
    }
  }

  /**
   * Injector for MainActivity and CUIActivity; DefaultViewModelFactories.ActivityEntryPoint
   * supplies the factory behind MainActivity's by viewModels(), so its view models come from Hilt.
   */
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      CUIActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * The Hilt runtime uses this builder to make one ActivityC per activity instance.
     */
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Injectors for the CUI fragments, including QuickMenuDialogSheet nested in CUIInputFragment;
   * its builder entry point lets views created with a fragment get ViewWithFragmentC.
   */
  public abstract static class FragmentC implements CUIFragment_GeneratedInjector,
      CUIInputFragment_GeneratedInjector,
      CUIInputFragment_QuickMenuDialogSheet_GeneratedInjector,
      CUIWebViewFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Each inject method takes exactly one fragment type, so a fragment class not listed here gets
     * no field injection from this component.
     */
    public abstract void injectCUIFragment(CUIFragment cUIFragment);

    public abstract void injectCUIInputFragment(CUIInputFragment cUIInputFragment);

    public abstract void injectCUIWebViewFragment(CUIWebViewFragment cUIWebViewFragment);

    public abstract void injectCUIInputFragment_QuickMenuDialogSheet(
        CUIInputFragment.QuickMenuDialogSheet quickMenuDialogSheet);

    /**
     * The Hilt runtime uses this builder to make one FragmentC per fragment instance.
     */
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Carries only the base types; no view injector interface joins it, so no view here takes field
   * injection.
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Like ViewC, but a child of FragmentC, built for views created with a fragment.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Built per view model; ViewModelFactoriesEntryPoint hands HiltViewModelFactory the provider map
   * and the assisted map below.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /** No view model of the program takes assisted arguments. */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // An immutable empty map, so a lookup of any view model class returns null.
      return Collections.emptyMap();
    }

    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Built per service from SingletonC; no service injector interface joins it.
   */
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
