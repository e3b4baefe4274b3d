/*
 * Creates AppLauncherViewModel instances for Dagger from six providers: local file download,
 * installed-package check, opening, installing and version lookup of packages, plus an Android
 * Context. The constructor only stores the providers. get resolves each one in field order and
 * passes the results to newInstance, which forwards them unchanged to the view-model constructor.
 * create is the static way to build this factory.
 */
package com.lanlalix.engine.presentation.manager.components;

import android.content.Context;

import com.lanlalix.engine.domain.use_case.download_manager.DownloadFileLocal;
import com.lanlalix.engine.domain.use_case.package_manager.GetPackageVersion;
import com.lanlalix.engine.domain.use_case.package_manager.InstallPackage;
import com.lanlalix.engine.domain.use_case.package_manager.IsPackageInstalled;
import com.lanlalix.engine.domain.use_case.package_manager.OpenPackage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLauncherViewModel_Factory implements Factory<AppLauncherViewModel> {
  private final Provider<DownloadFileLocal> downloadFileProvider;

  private final Provider<IsPackageInstalled> isPackageInstalledProvider;

  private final Provider<OpenPackage> openPackageProvider;

  private final Provider<InstallPackage> installPackageProvider;

  private final Provider<GetPackageVersion> getPackageVersionProvider;

  /**
   * The Context comes from a provider like the use cases do, so which Context the view model
   * receives depends on the component's Context binding.
   */
  private final Provider<Context> contextProvider;

  public AppLauncherViewModel_Factory(Provider<DownloadFileLocal> downloadFileProvider,
      Provider<IsPackageInstalled> isPackageInstalledProvider,
      Provider<OpenPackage> openPackageProvider, Provider<InstallPackage> installPackageProvider,
      Provider<GetPackageVersion> getPackageVersionProvider, Provider<Context> contextProvider) {
    this.downloadFileProvider = downloadFileProvider;
    this.isPackageInstalledProvider = isPackageInstalledProvider;
    this.openPackageProvider = openPackageProvider;
    this.installPackageProvider = installPackageProvider;
    this.getPackageVersionProvider = getPackageVersionProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppLauncherViewModel get() {
    // Each call resolves all six providers again. This order must stay aligned with newInstance,
    // and because every parameter has a distinct type, a misordering fails to compile.
    return newInstance(downloadFileProvider.get(), isPackageInstalledProvider.get(), openPackageProvider.get(), installPackageProvider.get(), getPackageVersionProvider.get(), contextProvider.get());
  }

  public static AppLauncherViewModel_Factory create(
      Provider<DownloadFileLocal> downloadFileProvider,
      Provider<IsPackageInstalled> isPackageInstalledProvider,
      Provider<OpenPackage> openPackageProvider, Provider<InstallPackage> installPackageProvider,
      Provider<GetPackageVersion> getPackageVersionProvider, Provider<Context> contextProvider) {
    return new AppLauncherViewModel_Factory(downloadFileProvider, isPackageInstalledProvider, openPackageProvider, installPackageProvider, getPackageVersionProvider, contextProvider);
  }

  /**
   * Static, so callers that hold ready use cases and a Context can skip providers entirely.
   */
  public static AppLauncherViewModel newInstance(DownloadFileLocal downloadFileLocal,
      IsPackageInstalled isPackageInstalled, OpenPackage openPackage,
      InstallPackage installPackage, GetPackageVersion getPackageVersion, Context context) {
    return new AppLauncherViewModel(downloadFileLocal, isPackageInstalled, openPackage, installPackage, getPackageVersion, context);
  }
}
