/*
 * Gives Dagger CancelAutoUpdateWorker objects: get takes a WorkManager from the stored provider,
 * hands it to AppModule's providesCancelAutoUpdateWorker and rejects a null result. The schedule
 * factory takes the same WorkManager input, so both use cases are built from whichever WorkManager
 * the graph supplies.
 */
package com.lanlalix.engine.di;

import androidx.work.WorkManager;

import com.lanlalix.engine.domain.use_case.package_manager.CancelAutoUpdateWorker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesCancelAutoUpdateWorkerFactory implements Factory<CancelAutoUpdateWorker> {
  private final Provider<WorkManager> workManagerProvider;

  public AppModule_ProvidesCancelAutoUpdateWorkerFactory(
      Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public CancelAutoUpdateWorker get() {
    return providesCancelAutoUpdateWorker(workManagerProvider.get());
  }

  public static AppModule_ProvidesCancelAutoUpdateWorkerFactory create(
      Provider<WorkManager> workManagerProvider) {
    return new AppModule_ProvidesCancelAutoUpdateWorkerFactory(workManagerProvider);
  }

  /**
   * Direct static path for callers that already have the WorkManager at hand.
   */
  public static CancelAutoUpdateWorker providesCancelAutoUpdateWorker(WorkManager workManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesCancelAutoUpdateWorker(workManager));
  }
}
