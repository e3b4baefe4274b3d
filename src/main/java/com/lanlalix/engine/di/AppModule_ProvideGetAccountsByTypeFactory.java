/*
 * Gives Dagger GetAccountsByType objects from the AppModule singleton's provideGetAccountsByType
 * method; the factory holds no state, and create returns one shared instance.
 */
package com.lanlalix.engine.di;

import com.lanlalix.engine.domain.use_case.account_manager.GetAccountsByType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideGetAccountsByTypeFactory implements Factory<GetAccountsByType> {
  @Override
  public GetAccountsByType get() {
    return provideGetAccountsByType();
  }

  public static AppModule_ProvideGetAccountsByTypeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetAccountsByType provideGetAccountsByType() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGetAccountsByType());
  }

  /**
   * This nested class is loaded only when create first reads INSTANCE, so the factory singleton is
   * built lazily without explicit locking.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideGetAccountsByTypeFactory INSTANCE = new AppModule_ProvideGetAccountsByTypeFactory();
  }
}
