/*
 * Creates GetPackageVersion objects around an Android PackageManager taken from a Provider when
 * get is called.
 */
package com.lanlalix.engine.domain.use_case.package_manager;

import android.content.pm.PackageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPackageVersion_Factory implements Factory<GetPackageVersion> {
  private final Provider<PackageManager> pmProvider;

  public GetPackageVersion_Factory(Provider<PackageManager> pmProvider) {
    this.pmProvider = pmProvider;
  }

  @Override
  public GetPackageVersion get() {
    return newInstance(pmProvider.get());
  }

  public static GetPackageVersion_Factory create(Provider<PackageManager> pmProvider) {
    return new GetPackageVersion_Factory(pmProvider);
  }

  /**
   * Static path for callers that already have a PackageManager; get routes through it, so both
   * yield a newly constructed GetPackageVersion.
   */
  public static GetPackageVersion newInstance(PackageManager pm) {
    return new GetPackageVersion(pm);
  }
}
