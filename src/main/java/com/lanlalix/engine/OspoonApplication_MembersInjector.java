/*
 * Sets the application's workerFactory field from a provider, letting the singleton component
 * inject it after the application is constructed.
 */
package com.lanlalix.engine;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OspoonApplication_MembersInjector implements MembersInjector<OspoonApplication> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public OspoonApplication_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<OspoonApplication> create(
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new OspoonApplication_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(OspoonApplication instance) {
    // The provider is called on each injection, so whether the same factory comes back depends on
    // the provider's own scoping.
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  public static void injectWorkerFactory(OspoonApplication instance,
      HiltWorkerFactory workerFactory) {
    // The field is written directly, so workerFactory must not be private.
    instance.workerFactory = workerFactory;
  }
}
