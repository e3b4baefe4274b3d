/*
 * Gives Dagger DownloadFileLocal objects from AppModule's no-argument providesDownloadFileLocal; a
 * null result throws, and create returns one shared stateless factory.
 */
package com.lanlalix.engine.di;

import com.lanlalix.engine.domain.use_case.download_manager.DownloadFileLocal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesDownloadFileLocalFactory implements Factory<DownloadFileLocal> {
  @Override
  public DownloadFileLocal get() {
    return providesDownloadFileLocal();
  }

  public static AppModule_ProvidesDownloadFileLocalFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DownloadFileLocal providesDownloadFileLocal() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesDownloadFileLocal());
  }

  /**
   * The nested class defers building the factory until create first reads INSTANCE, and the JVM's
   * class initialization keeps that thread-safe.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvidesDownloadFileLocalFactory INSTANCE = new AppModule_ProvidesDownloadFileLocalFactory();
  }
}
