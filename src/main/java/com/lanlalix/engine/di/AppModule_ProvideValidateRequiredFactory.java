/*
 * Gives Dagger ValidateRequired objects from AppModule's no-argument provideValidateRequired; the
 * factory is stateless, and create always returns the same instance.
 */
package com.lanlalix.engine.di;

import com.lanlalix.engine.domain.use_case.validation.ValidateRequired;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideValidateRequiredFactory implements Factory<ValidateRequired> {
  @Override
  public ValidateRequired get() {
    return provideValidateRequired();
  }

  public static AppModule_ProvideValidateRequiredFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValidateRequired provideValidateRequired() {
    // Dagger's check turns a null from the module method into a NullPointerException here, before
    // anything is injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideValidateRequired());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideValidateRequiredFactory INSTANCE = new AppModule_ProvideValidateRequiredFactory();
  }
}
