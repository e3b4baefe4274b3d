/*
 * Builds ValidateOtpUseCase instances through its constructor, drawing the TokenRepository from a
 * Provider each time get is called.
 */
package com.lanlalix.engine.domain.use_case.auth_flow;

import com.lanlalix.engine.domain.repository.TokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidateOtpUseCase_Factory implements Factory<ValidateOtpUseCase> {
  private final Provider<TokenRepository> repositoryProvider;

  public ValidateOtpUseCase_Factory(Provider<TokenRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ValidateOtpUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ValidateOtpUseCase_Factory create(
      Provider<TokenRepository> repositoryProvider) {
    return new ValidateOtpUseCase_Factory(repositoryProvider);
  }

  /**
   * Static entry that skips the Provider: a caller already holding a repository gets a new
   * ValidateOtpUseCase, with the argument passed straight to the constructor.
   */
  public static ValidateOtpUseCase newInstance(TokenRepository repository) {
    return new ValidateOtpUseCase(repository);
  }
}
