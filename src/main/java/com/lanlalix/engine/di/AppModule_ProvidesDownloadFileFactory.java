/*
 * Gives Dagger DownloadFile objects from AppModule's providesDownloadFile, which takes no inputs;
 * create returns one shared factory, and a null result throws.
 */
package com.lanlalix.engine.di;

import com.lanlalix.engine.domain.use_case.download_manager.DownloadFile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesDownloadFileFactory implements Factory<DownloadFile> {
  @Override
  public DownloadFile get() {
    return providesDownloadFile();
  }

  public static AppModule_ProvidesDownloadFileFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DownloadFile providesDownloadFile() {
    // The module is called on every get, so a shared DownloadFile exists only if the module or its
    // scoping keeps one.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesDownloadFile());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvidesDownloadFileFactory INSTANCE = new AppModule_ProvidesDownloadFileFactory();
  }
}
