/*
 * Supplies PackagesRepositoryImpl instances to Dagger: get pulls a PackagesApi from the stored
 * provider and hands it to newInstance, which calls the constructor.
 */
package com.lanlalix.engine.data.repository;

import com.lanlalix.engine.data.remote.PackagesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackagesRepositoryImpl_Factory implements Factory<PackagesRepositoryImpl> {
  private final Provider<PackagesApi> apiProvider;

  public PackagesRepositoryImpl_Factory(Provider<PackagesApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PackagesRepositoryImpl get() {
    // Builds a new repository on every call, so whether the api object is shared depends only on
    // how the provider is scoped.
    return newInstance(apiProvider.get());
  }

  public static PackagesRepositoryImpl_Factory create(Provider<PackagesApi> apiProvider) {
    return new PackagesRepositoryImpl_Factory(apiProvider);
  }

  public static PackagesRepositoryImpl newInstance(PackagesApi api) {
    return new PackagesRepositoryImpl(api);
  }
}
