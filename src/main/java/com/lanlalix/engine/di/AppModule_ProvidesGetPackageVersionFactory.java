/*
 * Gives Dagger GetPackageVersion objects: get takes a PackageManager from the stored provider,
 * passes it to AppModule's providesGetPackageVersion and rejects a null result. It needs the same
 * PackageManager input as the installed-check and open-package factories.
 */
package com.lanlalix.engine.di;

import android.content.pm.PackageManager;

import com.lanlalix.engine.domain.use_case.package_manager.GetPackageVersion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesGetPackageVersionFactory implements Factory<GetPackageVersion> {
  private final Provider<PackageManager> pmProvider;

  public AppModule_ProvidesGetPackageVersionFactory(Provider<PackageManager> pmProvider) {
    this.pmProvider = pmProvider;
  }

  @Override
  public GetPackageVersion get() {
    return providesGetPackageVersion(pmProvider.get());
  }

  public static AppModule_ProvidesGetPackageVersionFactory create(
      Provider<PackageManager> pmProvider) {
    return new AppModule_ProvidesGetPackageVersionFactory(pmProvider);
  }

  public static GetPackageVersion providesGetPackageVersion(PackageManager pm) {
    // Dagger's check throws NullPointerException if the module returns null for this
    // PackageManager.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesGetPackageVersion(pm));
  }
}
