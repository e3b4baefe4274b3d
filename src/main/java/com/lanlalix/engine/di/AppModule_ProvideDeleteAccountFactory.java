/*
 * Gives Dagger DeleteAccount objects by calling provideDeleteAccount on the AppModule singleton;
 * the factory keeps no state, and create returns one shared instance.
 */
package com.lanlalix.engine.di;

import com.lanlalix.engine.domain.use_case.account_manager.DeleteAccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDeleteAccountFactory implements Factory<DeleteAccount> {
  @Override
  public DeleteAccount get() {
    return provideDeleteAccount();
  }

  public static AppModule_ProvideDeleteAccountFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeleteAccount provideDeleteAccount() {
    // Dagger's check throws NullPointerException if the module method returns null, so a null is
    // not handed on to injection sites.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDeleteAccount());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideDeleteAccountFactory INSTANCE = new AppModule_ProvideDeleteAccountFactory();
  }
}
