/*
 * Builds SendOtpUseCase instances by a direct constructor call, taking the TokenRepository from a
 * Provider at the moment get runs.
 */
package com.lanlalix.engine.domain.use_case.auth_flow;

import com.lanlalix.engine.domain.repository.TokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendOtpUseCase_Factory implements Factory<SendOtpUseCase> {
  private final Provider<TokenRepository> repositoryProvider;

  public SendOtpUseCase_Factory(Provider<TokenRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendOtpUseCase get() {
    // Each call constructs a fresh SendOtpUseCase, so whether two instances share one repository
    // depends only on what the Provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static SendOtpUseCase_Factory create(Provider<TokenRepository> repositoryProvider) {
    return new SendOtpUseCase_Factory(repositoryProvider);
  }

  public static SendOtpUseCase newInstance(TokenRepository repository) {
    return new SendOtpUseCase(repository);
  }
}
