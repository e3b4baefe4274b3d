/*
 * Gives Dagger ValidatePhone objects from AppModule's provideValidatePhone, which takes no inputs;
 * a null result makes Dagger's check throw.
 */
package com.lanlalix.engine.di;

import com.lanlalix.engine.domain.use_case.validation.ValidatePhone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideValidatePhoneFactory implements Factory<ValidatePhone> {
  @Override
  public ValidatePhone get() {
    return provideValidatePhone();
  }

  public static AppModule_ProvideValidatePhoneFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValidatePhone provideValidatePhone() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideValidatePhone());
  }

  /**
   * Holder class: the single factory is built only when create first touches INSTANCE, and class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideValidatePhoneFactory INSTANCE = new AppModule_ProvideValidatePhoneFactory();
  }
}
