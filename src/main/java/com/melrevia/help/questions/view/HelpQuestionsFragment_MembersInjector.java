/*
 * Fills three injected fields of an existing HelpQuestionsFragment: its event sender, tracking
 * controller and view-model factory. injectMembers resolves each stored provider once per call and
 * passes the value to a static setter that assigns the fragment field directly. create only wraps
 * the providers in a new injector. Unlike the answer-fragment injector, no asset loader is
 * injected here.
 */
package com.melrevia.help.questions.view;

import androidx.lifecycle.ViewModelProvider;

import com.melrevia.tracking.ITrackingController;
import com.garbelio.events.IEventSender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpQuestionsFragment_MembersInjector implements MembersInjector<HelpQuestionsFragment> {

	private final Provider<IEventSender> eventSenderProvider;

	private final Provider<ITrackingController> trackingControllerProvider;

	private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

	public HelpQuestionsFragment_MembersInjector(Provider<IEventSender> eventSenderProvider, Provider<ITrackingController> trackingControllerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
		this.eventSenderProvider = eventSenderProvider;
		this.trackingControllerProvider = trackingControllerProvider;
		this.viewModelFactoryProvider = viewModelFactoryProvider;
	}

	public static MembersInjector<HelpQuestionsFragment> create(Provider<IEventSender> eventSenderProvider, Provider<ITrackingController> trackingControllerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider){
		return new HelpQuestionsFragment_MembersInjector(eventSenderProvider, trackingControllerProvider, viewModelFactoryProvider);
	}

	@Override
	public void injectMembers(HelpQuestionsFragment instance) {
		injectEventSender(instance, eventSenderProvider.get());
		injectTrackingController(instance, trackingControllerProvider.get());
		injectViewModelFactory(instance, viewModelFactoryProvider.get());
	}

	/**
	 * The fragment fields are assigned directly, so they must be non-private and visible from this
	 * package.
	 */
	public static void injectEventSender(HelpQuestionsFragment instance, IEventSender eventSender) {
		instance.eventSender = eventSender;
	}

	public static void injectTrackingController(HelpQuestionsFragment instance, ITrackingController trackingController) {
		instance.trackingController = trackingController;
	}

	/**
	 * Nothing here checks for null, so if a provider returns null the fragment field is simply
	 * left null.
	 */
	public static void injectViewModelFactory(HelpQuestionsFragment instance, ViewModelProvider.Factory viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}
}
