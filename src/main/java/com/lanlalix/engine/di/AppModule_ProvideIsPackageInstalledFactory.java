/*
 * Gives Dagger IsPackageInstalled objects: get fetches a PackageManager from the stored provider,
 * passes it to AppModule's provideIsPackageInstalled and rejects a null result. Unlike the
 * no-argument factories, create builds a new factory on each call because it wraps the provider
 * the caller passes in.
 */
package com.lanlalix.engine.di;

import android.content.pm.PackageManager;

import com.lanlalix.engine.domain.use_case.package_manager.IsPackageInstalled;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideIsPackageInstalledFactory implements Factory<IsPackageInstalled> {
  private final Provider<PackageManager> pmProvider;

  public AppModule_ProvideIsPackageInstalledFactory(Provider<PackageManager> pmProvider) {
    this.pmProvider = pmProvider;
  }

  @Override
  public IsPackageInstalled get() {
    return provideIsPackageInstalled(pmProvider.get());
  }

  public static AppModule_ProvideIsPackageInstalledFactory create(
      Provider<PackageManager> pmProvider) {
    return new AppModule_ProvideIsPackageInstalledFactory(pmProvider);
  }

  /**
   * Callers that already hold a PackageManager can use this static method directly and skip the
   * provider.
   */
  public static IsPackageInstalled provideIsPackageInstalled(PackageManager pm) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideIsPackageInstalled(pm));
  }
}
