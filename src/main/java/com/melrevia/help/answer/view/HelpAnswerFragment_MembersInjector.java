/*
 * Fills four injected fields of an existing HelpAnswerFragment: its tracking controller, event
 * sender, network asset loader and view-model factory. injectMembers resolves each stored provider
 * once per call and passes the value to a static setter that assigns the matching fragment field
 * directly. Those setters can also be called on their own with ready values, for example from
 * tests. create only wraps the four providers in a new injector.
 */
package com.melrevia.help.answer.view;

import androidx.lifecycle.ViewModelProvider;

import com.melrevia.tracking.ITrackingController;
import com.melrevia.utils.assetloading.INetworkAssetLoader;
import com.garbelio.events.IEventSender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpAnswerFragment_MembersInjector implements MembersInjector<HelpAnswerFragment> {

	private final Provider<ITrackingController> trackingControllerProvider;

	private final Provider<IEventSender> eventSenderProvider;

	private final Provider<INetworkAssetLoader> assetLoaderProvider;

	private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

	public HelpAnswerFragment_MembersInjector(Provider<ITrackingController> trackingControllerProvider, Provider<IEventSender> eventSenderProvider, Provider<INetworkAssetLoader> assetLoaderProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
		this.trackingControllerProvider = trackingControllerProvider;
		this.eventSenderProvider = eventSenderProvider;
		this.assetLoaderProvider = assetLoaderProvider;
		this.viewModelFactoryProvider = viewModelFactoryProvider;
	}

	public static MembersInjector<HelpAnswerFragment> create(Provider<ITrackingController> trackingControllerProvider, Provider<IEventSender> eventSenderProvider, Provider<INetworkAssetLoader> assetLoaderProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider){
		return new HelpAnswerFragment_MembersInjector(trackingControllerProvider, eventSenderProvider, assetLoaderProvider, viewModelFactoryProvider);
	}

	@Override
	public void injectMembers(HelpAnswerFragment instance) {
		injectTrackingController(instance, trackingControllerProvider.get());
		injectEventSender(instance, eventSenderProvider.get());
		injectAssetLoader(instance, assetLoaderProvider.get());
		injectViewModelFactory(instance, viewModelFactoryProvider.get());
	}

	/**
	 * Writes the field directly rather than through a setter, so the fragment field must be
	 * visible from this package.
	 */
	public static void injectTrackingController(HelpAnswerFragment instance, ITrackingController trackingController) {
		instance.trackingController = trackingController;
	}

	public static void injectEventSender(HelpAnswerFragment instance, IEventSender eventSender) {
		instance.eventSender = eventSender;
	}

	public static void injectAssetLoader(HelpAnswerFragment instance, INetworkAssetLoader assetLoader) {
		instance.assetLoader = assetLoader;
	}

	/**
	 * Nothing here checks for null, so if a provider returns null the fragment field is simply
	 * left null.
	 */
	public static void injectViewModelFactory(HelpAnswerFragment instance, ViewModelProvider.Factory viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}
}
