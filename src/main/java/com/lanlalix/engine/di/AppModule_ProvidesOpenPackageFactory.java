/*
 * Gives Dagger OpenPackage objects that need a PackageManager and a Context. get resolves both
 * providers, PackageManager first, passes them in that order to AppModule's providesOpenPackage,
 * and rejects a null result. Unlike the single-input package factories, this one stores two
 * providers, and create wraps whichever pair it is given in a new factory.
 */
package com.lanlalix.engine.di;

import android.content.Context;
import android.content.pm.PackageManager;

import com.lanlalix.engine.domain.use_case.package_manager.OpenPackage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesOpenPackageFactory implements Factory<OpenPackage> {
  private final Provider<PackageManager> pmProvider;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesOpenPackageFactory(Provider<PackageManager> pmProvider,
      Provider<Context> contextProvider) {
    this.pmProvider = pmProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OpenPackage get() {
    // Left-to-right argument evaluation resolves the PackageManager provider before the Context
    // provider.
    return providesOpenPackage(pmProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvidesOpenPackageFactory create(Provider<PackageManager> pmProvider,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesOpenPackageFactory(pmProvider, contextProvider);
  }

  public static OpenPackage providesOpenPackage(PackageManager pm, Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesOpenPackage(pm, context));
  }
}
