/*
 * Gives Dagger the PackagesApi from AppModule's no-argument providesPackagesApi, throwing if it
 * returns null; create returns one shared stateless factory.
 */
package com.lanlalix.engine.di;

import com.lanlalix.engine.data.remote.PackagesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesPackagesApiFactory implements Factory<PackagesApi> {
  @Override
  public PackagesApi get() {
    return providesPackagesApi();
  }

  public static AppModule_ProvidesPackagesApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PackagesApi providesPackagesApi() {
    // The module is called on every get, so sharing one api object depends on the module or on
    // scoping.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesPackagesApi());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvidesPackagesApiFactory INSTANCE = new AppModule_ProvidesPackagesApiFactory();
  }
}
