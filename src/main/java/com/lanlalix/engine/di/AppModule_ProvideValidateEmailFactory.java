/*
 * Gives Dagger ValidateEmail objects by calling AppModule's provideValidateEmail with no inputs;
 * create returns one lazily built shared factory, and a null result throws.
 */
package com.lanlalix.engine.di;

import com.lanlalix.engine.domain.use_case.validation.ValidateEmail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideValidateEmailFactory implements Factory<ValidateEmail> {
  @Override
  public ValidateEmail get() {
    return provideValidateEmail();
  }

  public static AppModule_ProvideValidateEmailFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValidateEmail provideValidateEmail() {
    // Each call goes back to the module method, so whether validators are reused is decided there.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideValidateEmail());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideValidateEmailFactory INSTANCE = new AppModule_ProvideValidateEmailFactory();
  }
}
