/*
 * Gives Dagger the OspoonAuthApi from AppModule's provideOspoonAuthApi with no inputs, and throws
 * if that method returns null.
 */
package com.lanlalix.engine.di;

import com.lanlalix.engine.data.remote.OspoonAuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideOspoonAuthApiFactory implements Factory<OspoonAuthApi> {
  @Override
  public OspoonAuthApi get() {
    // The module method runs on every get, so whether one api object is shared depends on
    // AppModule or on scoping, not on this factory.
    return provideOspoonAuthApi();
  }

  public static AppModule_ProvideOspoonAuthApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OspoonAuthApi provideOspoonAuthApi() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOspoonAuthApi());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideOspoonAuthApiFactory INSTANCE = new AppModule_ProvideOspoonAuthApiFactory();
  }
}
