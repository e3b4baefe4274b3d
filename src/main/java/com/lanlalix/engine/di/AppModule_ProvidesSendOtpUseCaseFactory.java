/*
 * Supplies SendOtpUseCase objects by passing a TokenRepository to AppModule's provider method. get
 * pulls a repository from the stored Provider on every call and routes it through the static
 * providesSendOtpUseCase, which can also be called directly with a repository already in hand.
 */
package com.lanlalix.engine.di;

import com.lanlalix.engine.domain.repository.TokenRepository;
import com.lanlalix.engine.domain.use_case.auth_flow.SendOtpUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSendOtpUseCaseFactory implements Factory<SendOtpUseCase> {
  private final Provider<TokenRepository> repositoryProvider;

  public AppModule_ProvidesSendOtpUseCaseFactory(Provider<TokenRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendOtpUseCase get() {
    return providesSendOtpUseCase(repositoryProvider.get());
  }

  public static AppModule_ProvidesSendOtpUseCaseFactory create(
      Provider<TokenRepository> repositoryProvider) {
    return new AppModule_ProvidesSendOtpUseCaseFactory(repositoryProvider);
  }

  public static SendOtpUseCase providesSendOtpUseCase(TokenRepository repository) {
    // A null from the module method becomes a NullPointerException here, so get never returns
    // null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesSendOtpUseCase(repository));
  }
}
