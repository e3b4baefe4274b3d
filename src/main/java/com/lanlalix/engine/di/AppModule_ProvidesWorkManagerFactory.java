/*
 * Dagger factory that supplies WorkManager from AppModule.providesWorkManager, taking a fresh
 * Context from its provider on every get.
 */
package com.lanlalix.engine.di;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesWorkManagerFactory implements Factory<WorkManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesWorkManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    // This factory keeps no instance of its own; each get calls the module again.
    return providesWorkManager(contextProvider.get());
  }

  public static AppModule_ProvidesWorkManagerFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidesWorkManagerFactory(contextProvider);
  }

  public static WorkManager providesWorkManager(Context context) {
    // A null from the module throws here rather than being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesWorkManager(context));
  }
}
