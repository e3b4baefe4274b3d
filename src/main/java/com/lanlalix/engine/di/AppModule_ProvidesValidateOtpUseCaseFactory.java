/*
 * Supplies ValidateOtpUseCase objects from AppModule's provider method, given a TokenRepository.
 * The repository is looked up from the Provider only when get runs, not when the factory is built,
 * so each get asks the Provider again.
 */
package com.lanlalix.engine.di;

import com.lanlalix.engine.domain.repository.TokenRepository;
import com.lanlalix.engine.domain.use_case.auth_flow.ValidateOtpUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesValidateOtpUseCaseFactory implements Factory<ValidateOtpUseCase> {
  private final Provider<TokenRepository> repositoryProvider;

  public AppModule_ProvidesValidateOtpUseCaseFactory(
      Provider<TokenRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ValidateOtpUseCase get() {
    return providesValidateOtpUseCase(repositoryProvider.get());
  }

  public static AppModule_ProvidesValidateOtpUseCaseFactory create(
      Provider<TokenRepository> repositoryProvider) {
    return new AppModule_ProvidesValidateOtpUseCaseFactory(repositoryProvider);
  }

  public static ValidateOtpUseCase providesValidateOtpUseCase(TokenRepository repository) {
    // Wrapping the module call in checkNotNullFromProvides turns a null result into a
    // NullPointerException instead of passing it on to the caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesValidateOtpUseCase(repository));
  }
}
