/*
 * Builds RegisterViewModel objects for Dagger. The factory keeps one Provider per validator, and
 * each get() asks every provider for an instance and passes them to the constructor in the order
 * required, email, phone. The static create only wraps the three providers in a new factory. The
 * static newInstance skips providers altogether for callers that already hold the validators.
 */
package com.lanlalix.engine.presentation.register;

import com.lanlalix.engine.domain.use_case.validation.ValidateEmail;
import com.lanlalix.engine.domain.use_case.validation.ValidatePhone;
import com.lanlalix.engine.domain.use_case.validation.ValidateRequired;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<ValidateRequired> validateRequiredProvider;

  private final Provider<ValidateEmail> validateEmailProvider;

  private final Provider<ValidatePhone> validatePhoneProvider;

  public RegisterViewModel_Factory(Provider<ValidateRequired> validateRequiredProvider,
      Provider<ValidateEmail> validateEmailProvider,
      Provider<ValidatePhone> validatePhoneProvider) {
    this.validateRequiredProvider = validateRequiredProvider;
    this.validateEmailProvider = validateEmailProvider;
    this.validatePhoneProvider = validatePhoneProvider;
  }

  /**
   * The providers are queried on every call, so whether two view models share a validator depends
   * on how each provider is scoped, not on this factory.
   */
  @Override
  public RegisterViewModel get() {
    return newInstance(validateRequiredProvider.get(), validateEmailProvider.get(), validatePhoneProvider.get());
  }

  public static RegisterViewModel_Factory create(
      Provider<ValidateRequired> validateRequiredProvider,
      Provider<ValidateEmail> validateEmailProvider,
      Provider<ValidatePhone> validatePhoneProvider) {
    return new RegisterViewModel_Factory(validateRequiredProvider, validateEmailProvider, validatePhoneProvider);
  }

  public static RegisterViewModel newInstance(ValidateRequired validateRequired,
      ValidateEmail validateEmail, ValidatePhone validatePhone) {
    return new RegisterViewModel(validateRequired, validateEmail, validatePhone);
  }
}
