/*
 * Exposes the AppLauncherViewModel key string as a Dagger factory. Both get and the static provide
 * return KeyModule.provide after a null check.
 */
package com.lanlalix.engine.presentation.manager.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppLauncherViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppLauncherViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null. The method returns a
    // string literal, so this check passes.
    return Preconditions.checkNotNullFromProvides(AppLauncherViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AppLauncherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppLauncherViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
