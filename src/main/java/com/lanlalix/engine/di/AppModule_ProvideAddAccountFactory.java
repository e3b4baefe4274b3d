/*
 * Gives Dagger AddAccount objects by calling provideAddAccount on the AppModule singleton with no
 * inputs, and throws if that method returns null.
 */
package com.lanlalix.engine.di;

import com.lanlalix.engine.domain.use_case.account_manager.AddAccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAddAccountFactory implements Factory<AddAccount> {
  @Override
  public AddAccount get() {
    return provideAddAccount();
  }

  public static AppModule_ProvideAddAccountFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddAccount provideAddAccount() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAddAccount());
  }

  /**
   * With this holder idiom, the single factory is created only when create is first called, and
   * class initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideAddAccountFactory INSTANCE = new AppModule_ProvideAddAccountFactory();
  }
}
