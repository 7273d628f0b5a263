/*
 * Registers Dagger Android injection for NavigationActivity. The subcomponent Builder is bound
 * into the map of activity injector factories, and the @ActivityScope subcomponent gathers
 * seventeen modules into a single graph. Every binding those modules contribute is resolved inside
 * that one subcomponent, so objects with that scope are shared across all of them for one
 * activity.
 */
package com.melrevia.injection.module;

import android.app.Activity;

import com.melrevia.authentication.BiometricsModule;
import com.melrevia.basket.BasketModule;
import com.melrevia.help.HelpModule;
import com.melrevia.home.HomeModule;
import com.melrevia.homescreen.HomeScreenModule;
import com.melrevia.injection.scope.ActivityScope;
import com.melrevia.myaccount.MyAccountModule;
import com.melrevia.navigation.NavigationActivity;
import com.melrevia.navigation.NavigationModule;
import com.melrevia.onboarding.OnBoardingModule;
import com.melrevia.products.ProductsModule;
import com.melrevia.promo.PromoModule;
import com.melrevia.promptmessage.PromptMessageModule;
import com.melrevia.recentlyviewed.RecentlyViewedModule;
import com.melrevia.saveforlater.SavedModule;
import com.melrevia.search.SearchModule;
import com.melrevia.shop.DepartmentsModule;
import com.melrevia.updates.UpdatesModule;
import com.melrevia.webview.WebModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_NavigationActivity$app_veryRelease.NavigationActivitySubcomponent.class)
public abstract class ActivityBindingModule_NavigationActivity$app_veryRelease {
  private ActivityBindingModule_NavigationActivity$app_veryRelease() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(NavigationActivitySubcomponent.Builder builder);

  /**
   * Adding a module here puts its bindings into the same graph as all the others, so two modules
   * binding the same type would clash and fail the Dagger build. BiometricsModule is also listed
   * in the separate checkout subcomponent, so objects it provides are not shared between the two
   * activities.
   */
  @ActivityScope
  @Subcomponent(modules = {
      NavigationModule.class,
      HomeModule.class,
      HomeScreenModule.class,
      DepartmentsModule.class,
      SearchModule.class,
      RecentlyViewedModule.class,
      PromoModule.class,
      PromptMessageModule.class,
      ProductsModule.class,
      MyAccountModule.class,
      HelpModule.class,
      WebModule.class,
      UpdatesModule.class,
      OnBoardingModule.class,
      BiometricsModule.class,
      SavedModule.class,
      BasketModule.class
  })
  public interface NavigationActivitySubcomponent extends AndroidInjector<NavigationActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NavigationActivity> {}
  }
}
