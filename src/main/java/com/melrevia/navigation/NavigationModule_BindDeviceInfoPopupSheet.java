/*
 * Registers a Dagger subcomponent that injects DeviceInfoPopupSheet. It adds the subcomponent's
 * builder to the map of fragment injector factories under the DeviceInfoPopupSheet class key, so
 * dispatching injection for that class creates this subcomponent.
 */
package com.melrevia.navigation;

import androidx.fragment.app.Fragment;

import com.melrevia.navigation.view.DeviceInfoPopupSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent builder as the {@link AndroidInjector.Factory} for
 * {@link DeviceInfoPopupSheet}.
 */
@dagger.Module(subcomponents = NavigationModule_BindDeviceInfoPopupSheet.DeviceInfoPopupSheetSubcomponent.class)
public abstract class NavigationModule_BindDeviceInfoPopupSheet {
  /**
   * Private constructor: the module is only read by Dagger and never instantiated.
   */
  private NavigationModule_BindDeviceInfoPopupSheet() {}

  /**
   * Binds the builder as the map value, which works because AndroidInjector.Builder implements
   * AndroidInjector.Factory. A second entry with the same class key in this map would be rejected
   * when the graph is built.
   */
  @Binds
  @IntoMap
  @ClassKey(DeviceInfoPopupSheet.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      DeviceInfoPopupSheetSubcomponent.Builder builder);

  @Subcomponent
  public interface DeviceInfoPopupSheetSubcomponent extends AndroidInjector<DeviceInfoPopupSheet> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DeviceInfoPopupSheet> {}
  }
}
