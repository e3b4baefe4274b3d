/*
 * Builds a LoginViewModel for Dagger by taking a ValidateEmail and a SendOtpUseCase from their
 * providers and passing them to the constructor. The static create builds the factory, and
 * newInstance builds the view model from ready dependencies.
 */
package com.lanlalix.engine.presentation.login;

import com.lanlalix.engine.domain.use_case.auth_flow.SendOtpUseCase;
import com.lanlalix.engine.domain.use_case.validation.ValidateEmail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<ValidateEmail> validateEmailProvider;

  private final Provider<SendOtpUseCase> sendOtpUseCaseProvider;

  public LoginViewModel_Factory(Provider<ValidateEmail> validateEmailProvider,
      Provider<SendOtpUseCase> sendOtpUseCaseProvider) {
    this.validateEmailProvider = validateEmailProvider;
    this.sendOtpUseCaseProvider = sendOtpUseCaseProvider;
  }

  @Override
  public LoginViewModel get() {
    // Providers are resolved here, not in the constructor, so each view model gets whatever the
    // two bindings yield when get is called.
    return newInstance(validateEmailProvider.get(), sendOtpUseCaseProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<ValidateEmail> validateEmailProvider,
      Provider<SendOtpUseCase> sendOtpUseCaseProvider) {
    return new LoginViewModel_Factory(validateEmailProvider, sendOtpUseCaseProvider);
  }

  public static LoginViewModel newInstance(ValidateEmail validateEmail,
      SendOtpUseCase sendOtpUseCase) {
    return new LoginViewModel(validateEmail, sendOtpUseCase);
  }
}
