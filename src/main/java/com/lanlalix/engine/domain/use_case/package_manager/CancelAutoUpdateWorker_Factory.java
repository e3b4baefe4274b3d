/*
 * Produces CancelAutoUpdateWorker objects by passing a WorkManager, fetched lazily from its
 * Provider, into the constructor.
 */
package com.lanlalix.engine.domain.use_case.package_manager;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelAutoUpdateWorker_Factory implements Factory<CancelAutoUpdateWorker> {
  private final Provider<WorkManager> workManagerProvider;

  public CancelAutoUpdateWorker_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public CancelAutoUpdateWorker get() {
    // The WorkManager is requested from the Provider on each call, and a separate
    // CancelAutoUpdateWorker wraps it every time, so nothing is cached in this factory.
    return newInstance(workManagerProvider.get());
  }

  public static CancelAutoUpdateWorker_Factory create(Provider<WorkManager> workManagerProvider) {
    return new CancelAutoUpdateWorker_Factory(workManagerProvider);
  }

  public static CancelAutoUpdateWorker newInstance(WorkManager workManager) {
    return new CancelAutoUpdateWorker(workManager);
  }
}
