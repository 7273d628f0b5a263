/*
 * Sets the tracking controller field on a PushNotificationReceiver from a provider held since
 * construction. injectMembers reads one value from that provider and hands it to the static
 * setter, which writes the field directly. This is the only field this injector touches.
 */
package com.melrevia.receiver;

import com.melrevia.tracking.ITrackingController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotificationReceiver_MembersInjector implements 
        MembersInjector<PushNotificationReceiver> {

    private final Provider<ITrackingController> trackingControllerProvider;

    public PushNotificationReceiver_MembersInjector(
            Provider<ITrackingController> trackingControllerProvider) {
        this.trackingControllerProvider = trackingControllerProvider;
    }

    public static MembersInjector<PushNotificationReceiver> create(
            Provider<ITrackingController> trackingControllerProvider) {
        return new PushNotificationReceiver_MembersInjector(trackingControllerProvider);
    }

    @Override
    public void injectMembers(PushNotificationReceiver instance) {
        // The provider is queried on every injection, so whether each receiver gets the same
        // controller depends on how ITrackingController is bound.
        injectTrackingController(instance, trackingControllerProvider.get());
    }

    public static void injectTrackingController(PushNotificationReceiver instance,
                                                ITrackingController trackingController) {
        // This is a direct field write, so it replaces any existing value and requires the field
        // to be visible from this package.
        instance.trackingController = trackingController;
    }
}
