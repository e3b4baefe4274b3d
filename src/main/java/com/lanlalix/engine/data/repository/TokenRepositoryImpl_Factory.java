/*
 * Supplies TokenRepositoryImpl instances to Dagger: get pulls an OspoonAuthApi from the stored
 * provider and hands it to newInstance, which calls the constructor.
 */
package com.lanlalix.engine.data.repository;

import com.lanlalix.engine.data.remote.OspoonAuthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenRepositoryImpl_Factory implements Factory<TokenRepositoryImpl> {
  private final Provider<OspoonAuthApi> apiProvider;

  public TokenRepositoryImpl_Factory(Provider<OspoonAuthApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TokenRepositoryImpl get() {
    // Builds a new repository on every call, so any reuse of the api comes only from how its
    // provider is scoped.
    return newInstance(apiProvider.get());
  }

  public static TokenRepositoryImpl_Factory create(Provider<OspoonAuthApi> apiProvider) {
    return new TokenRepositoryImpl_Factory(apiProvider);
  }

  public static TokenRepositoryImpl newInstance(OspoonAuthApi api) {
    return new TokenRepositoryImpl(api);
  }
}
