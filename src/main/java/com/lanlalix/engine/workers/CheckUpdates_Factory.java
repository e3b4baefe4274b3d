/*
 * Builds CheckUpdates workers from a mix of injected and per-call arguments. Three Providers
 * supply the package-manager use cases, while the Context and WorkerParameters arrive as arguments
 * to get. The assisted-factory implementation calls get, so each worker receives its use cases
 * from the providers at the moment it is created. The static create builds the factory from
 * providers, and newInstance takes every value directly.
 */
package com.lanlalix.engine.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.lanlalix.engine.domain.use_case.package_manager.GetLastVersions;
import com.lanlalix.engine.domain.use_case.package_manager.GetPackageVersion;
import com.lanlalix.engine.domain.use_case.package_manager.IsPackageInstalled;

import javax.inject.Provider;

public final class CheckUpdates_Factory {
  private final Provider<GetLastVersions> getLastVersionsProvider;

  private final Provider<IsPackageInstalled> isPackageInstalledProvider;

  private final Provider<GetPackageVersion> getPackageVersionProvider;

  public CheckUpdates_Factory(Provider<GetLastVersions> getLastVersionsProvider,
      Provider<IsPackageInstalled> isPackageInstalledProvider,
      Provider<GetPackageVersion> getPackageVersionProvider) {
    this.getLastVersionsProvider = getLastVersionsProvider;
    this.isPackageInstalledProvider = isPackageInstalledProvider;
    this.getPackageVersionProvider = getPackageVersionProvider;
  }

  /**
   * This is not a no-argument Factory get, because providers cannot supply the Context and
   * WorkerParameters, so the caller must pass them in. The use cases come first and the runtime
   * values last, matching the CheckUpdates constructor order.
   */
  public CheckUpdates get(Context context, WorkerParameters params) {
    return newInstance(getLastVersionsProvider.get(), isPackageInstalledProvider.get(), getPackageVersionProvider.get(), context, params);
  }

  public static CheckUpdates_Factory create(
      Provider<GetLastVersions> getLastVersionsProvider,
      Provider<IsPackageInstalled> isPackageInstalledProvider,
      Provider<GetPackageVersion> getPackageVersionProvider) {
    return new CheckUpdates_Factory(getLastVersionsProvider, isPackageInstalledProvider, getPackageVersionProvider);
  }

  public static CheckUpdates newInstance(GetLastVersions getLastVersions,
      IsPackageInstalled isPackageInstalled, GetPackageVersion getPackageVersion,
      Context context, WorkerParameters params) {
    return new CheckUpdates(getLastVersions, isPackageInstalled, getPackageVersion, context, params);
  }
}
