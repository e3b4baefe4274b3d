/*
 * Creates InstallPackage objects from an Android Context that a Provider supplies at the moment
 * get runs.
 */
package com.lanlalix.engine.domain.use_case.package_manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallPackage_Factory implements Factory<InstallPackage> {
  private final Provider<Context> contextProvider;

  public InstallPackage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InstallPackage get() {
    // No instance is cached: every get asks the Provider for a Context and builds a new
    // InstallPackage.
    return newInstance(contextProvider.get());
  }

  public static InstallPackage_Factory create(Provider<Context> contextProvider) {
    return new InstallPackage_Factory(contextProvider);
  }

  public static InstallPackage newInstance(Context context) {
    return new InstallPackage(context);
  }
}
