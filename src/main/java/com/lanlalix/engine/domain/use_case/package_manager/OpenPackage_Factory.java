/*
 * Builds OpenPackage objects from an Android PackageManager and a Context, each obtained from its
 * own Provider. create and the constructor take the two Providers in that order, and get resolves
 * both before handing them to newInstance.
 */
package com.lanlalix.engine.domain.use_case.package_manager;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenPackage_Factory implements Factory<OpenPackage> {
  private final Provider<PackageManager> pmProvider;

  private final Provider<Context> contextProvider;

  public OpenPackage_Factory(Provider<PackageManager> pmProvider,
      Provider<Context> contextProvider) {
    this.pmProvider = pmProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OpenPackage get() {
    // Arguments are evaluated left to right, so the PackageManager is requested before the Context
    // on each call.
    return newInstance(pmProvider.get(), contextProvider.get());
  }

  public static OpenPackage_Factory create(Provider<PackageManager> pmProvider,
      Provider<Context> contextProvider) {
    return new OpenPackage_Factory(pmProvider, contextProvider);
  }

  public static OpenPackage newInstance(PackageManager pm, Context context) {
    return new OpenPackage(pm, context);
  }
}
