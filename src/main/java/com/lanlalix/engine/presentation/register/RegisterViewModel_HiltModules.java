/*
 * Registers RegisterViewModel with Hilt's view-model lookup. BindsModule puts the instance into a
 * ViewModel map keyed by the class's fully qualified name, and KeyModule adds that same string to
 * the key set. The two literals must stay identical, or the key set and the map will disagree
 * about which view model exists.
 */
package com.lanlalix.engine.presentation.register;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegisterViewModel_HiltModules {
  private RegisterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lanlalix.engine.presentation.register.RegisterViewModel")
    public abstract ViewModel binds(RegisterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lanlalix.engine.presentation.register.RegisterViewModel";
    }
  }
}
