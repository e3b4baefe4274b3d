/*
 * Creates IsPackageInstalled objects around an Android PackageManager drawn from a Provider on
 * each get call.
 */
package com.lanlalix.engine.domain.use_case.package_manager;

import android.content.pm.PackageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsPackageInstalled_Factory implements Factory<IsPackageInstalled> {
  private final Provider<PackageManager> pmProvider;

  public IsPackageInstalled_Factory(Provider<PackageManager> pmProvider) {
    this.pmProvider = pmProvider;
  }

  @Override
  public IsPackageInstalled get() {
    return newInstance(pmProvider.get());
  }

  public static IsPackageInstalled_Factory create(Provider<PackageManager> pmProvider) {
    return new IsPackageInstalled_Factory(pmProvider);
  }

  /**
   * Shared by get and by callers that already hold a PackageManager; it only forwards the argument
   * to the constructor.
   */
  public static IsPackageInstalled newInstance(PackageManager pm) {
    return new IsPackageInstalled(pm);
  }
}
