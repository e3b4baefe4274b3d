/*
 * Gives Dagger RefreshTokenUseCase objects built on a TokenRepository: get pulls the repository
 * from the stored provider and passes it to AppModule's provideRefreshTokenUseCase. A null result
 * is rejected with an exception.
 */
package com.lanlalix.engine.di;

import com.lanlalix.engine.domain.repository.TokenRepository;
import com.lanlalix.engine.domain.use_case.auth_flow.RefreshTokenUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRefreshTokenUseCaseFactory implements Factory<RefreshTokenUseCase> {
  private final Provider<TokenRepository> repositoryProvider;

  public AppModule_ProvideRefreshTokenUseCaseFactory(
      Provider<TokenRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefreshTokenUseCase get() {
    // The repository is requested anew on each get, so each new use case may wrap a new repository
    // unless that provider is scoped.
    return provideRefreshTokenUseCase(repositoryProvider.get());
  }

  public static AppModule_ProvideRefreshTokenUseCaseFactory create(
      Provider<TokenRepository> repositoryProvider) {
    return new AppModule_ProvideRefreshTokenUseCaseFactory(repositoryProvider);
  }

  public static RefreshTokenUseCase provideRefreshTokenUseCase(TokenRepository repository) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRefreshTokenUseCase(repository));
  }
}
