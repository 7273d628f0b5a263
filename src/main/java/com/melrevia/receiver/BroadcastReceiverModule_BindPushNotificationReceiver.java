/*
 * Registers PushNotificationReceiver with dagger.android by declaring a subcomponent for it and
 * binding that subcomponent's builder into the broadcast-receiver injector map under the
 * receiver's class. A lookup by the receiver's runtime class returns this builder. The builder is
 * seeded with the receiver instance, built, and then used to inject it.
 */
package com.melrevia.receiver;

import android.content.BroadcastReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = 
        BroadcastReceiverModule_BindPushNotificationReceiver.PushNotificationReceiverSubcomponent
        .class)
public abstract class BroadcastReceiverModule_BindPushNotificationReceiver {

    private BroadcastReceiverModule_BindPushNotificationReceiver() {
    }

    /** The subcomponent for the {@code PushNotificationReceiver} */
    @Subcomponent
    public interface PushNotificationReceiverSubcomponent extends 
            AndroidInjector<PushNotificationReceiver> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PushNotificationReceiver> {
        }
    }

    /**
     * The value type is bounded by BroadcastReceiver rather than Fragment, so this entry joins the
     * receiver map and not the fragment map used by the other modules.
     */
    @Binds
    @IntoMap
    @ClassKey(PushNotificationReceiver.class)
    abstract AndroidInjector.Factory<? extends BroadcastReceiver> 
    bindAndroidInjectorFactory(BroadcastReceiverModule_BindPushNotificationReceiver
                                       .PushNotificationReceiverSubcomponent.Builder builder);
}
