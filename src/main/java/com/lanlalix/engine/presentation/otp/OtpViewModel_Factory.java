/*
 * Builds OtpViewModel instances for Dagger from providers of a required-field validator, account
 * adding, OTP validation and auto-update scheduling. The providers are stored at construction and
 * resolved only inside get. get hands the four results to newInstance in the constructor's
 * parameter order, and create is a static way to construct the factory.
 */
package com.lanlalix.engine.presentation.otp;

import com.lanlalix.engine.domain.use_case.account_manager.AddAccount;
import com.lanlalix.engine.domain.use_case.auth_flow.ValidateOtpUseCase;
import com.lanlalix.engine.domain.use_case.package_manager.ScheduleAutoUpdate;
import com.lanlalix.engine.domain.use_case.validation.ValidateRequired;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtpViewModel_Factory implements Factory<OtpViewModel> {
  private final Provider<ValidateRequired> validateRequiredProvider;

  private final Provider<AddAccount> addAccountProvider;

  private final Provider<ValidateOtpUseCase> validateOtpUseCaseProvider;

  private final Provider<ScheduleAutoUpdate> scheduleAutoUpdateProvider;

  public OtpViewModel_Factory(Provider<ValidateRequired> validateRequiredProvider,
      Provider<AddAccount> addAccountProvider,
      Provider<ValidateOtpUseCase> validateOtpUseCaseProvider,
      Provider<ScheduleAutoUpdate> scheduleAutoUpdateProvider) {
    this.validateRequiredProvider = validateRequiredProvider;
    this.addAccountProvider = addAccountProvider;
    this.validateOtpUseCaseProvider = validateOtpUseCaseProvider;
    this.scheduleAutoUpdateProvider = scheduleAutoUpdateProvider;
  }

  @Override
  public OtpViewModel get() {
    // Every call asks each provider again, so the view model receives whatever instance each
    // binding yields at that moment, shared or new.
    return newInstance(validateRequiredProvider.get(), addAccountProvider.get(), validateOtpUseCaseProvider.get(), scheduleAutoUpdateProvider.get());
  }

  public static OtpViewModel_Factory create(Provider<ValidateRequired> validateRequiredProvider,
      Provider<AddAccount> addAccountProvider,
      Provider<ValidateOtpUseCase> validateOtpUseCaseProvider,
      Provider<ScheduleAutoUpdate> scheduleAutoUpdateProvider) {
    return new OtpViewModel_Factory(validateRequiredProvider, addAccountProvider, validateOtpUseCaseProvider, scheduleAutoUpdateProvider);
  }

  /**
   * Static and free of providers, so code that holds the four dependencies can build the view
   * model directly, using the same argument order.
   */
  public static OtpViewModel newInstance(ValidateRequired validateRequired, AddAccount addAccount,
      ValidateOtpUseCase validateOtpUseCase, ScheduleAutoUpdate scheduleAutoUpdate) {
    return new OtpViewModel(validateRequired, addAccount, validateOtpUseCase, scheduleAutoUpdate);
  }
}
