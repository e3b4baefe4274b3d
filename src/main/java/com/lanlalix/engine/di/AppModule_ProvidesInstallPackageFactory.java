/*
 * Gives Dagger InstallPackage objects built from an Android Context: get fetches the Context from
 * its provider and hands it to AppModule's providesInstallPackage. A null result makes Dagger's
 * check throw.
 */
package com.lanlalix.engine.di;

import android.content.Context;

import com.lanlalix.engine.domain.use_case.package_manager.InstallPackage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesInstallPackageFactory implements Factory<InstallPackage> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesInstallPackageFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InstallPackage get() {
    // Each get asks the provider again, so a new use case is built with the Context the provider
    // holds at that time.
    return providesInstallPackage(contextProvider.get());
  }

  public static AppModule_ProvidesInstallPackageFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidesInstallPackageFactory(contextProvider);
  }

  public static InstallPackage providesInstallPackage(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesInstallPackage(context));
  }
}
