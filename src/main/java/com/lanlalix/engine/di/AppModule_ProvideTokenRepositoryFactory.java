/*
 * Provides the TokenRepository interface type to Dagger: get pulls an OspoonAuthApi from its
 * provider and passes it to AppModule's provideTokenRepository, which decides the concrete
 * repository. A null result is rejected with an exception.
 */
package com.lanlalix.engine.di;

import com.lanlalix.engine.data.remote.OspoonAuthApi;
import com.lanlalix.engine.domain.repository.TokenRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideTokenRepositoryFactory implements Factory<TokenRepository> {
  private final Provider<OspoonAuthApi> apiProvider;

  public AppModule_ProvideTokenRepositoryFactory(Provider<OspoonAuthApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TokenRepository get() {
    return provideTokenRepository(apiProvider.get());
  }

  public static AppModule_ProvideTokenRepositoryFactory create(
      Provider<OspoonAuthApi> apiProvider) {
    return new AppModule_ProvideTokenRepositoryFactory(apiProvider);
  }

  /**
   * Static entry for callers that already hold an api; get delegates here after it resolves the
   * provider.
   */
  public static TokenRepository provideTokenRepository(OspoonAuthApi api) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTokenRepository(api));
  }
}
