/*
 * Supplies the ManagerViewModel key string through one shared factory. Both get and provide
 * delegate to KeyModule.provide and check the result for null.
 */
package com.lanlalix.engine.presentation.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ManagerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ManagerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers creating the single instance until create first runs, and class
   * initialization makes this thread-safe.
   */
  private static final class InstanceHolder {
    private static final ManagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManagerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
