/*
 * Makes ManagerViewModel reachable through Hilt's view-model map. BindsModule puts the instance
 * under its fully qualified class name, and KeyModule adds that same name to the key set Hilt
 * consults.
 */
package com.lanlalix.engine.presentation.manager;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ManagerViewModel_HiltModules {
  private ManagerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding, so Dagger supplies the implementation and this module needs no instance.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lanlalix.engine.presentation.manager.ManagerViewModel")
    public abstract ViewModel binds(ManagerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lanlalix.engine.presentation.manager.ManagerViewModel";
    }
  }
}
