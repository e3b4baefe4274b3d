/*
 * Gives Dagger ScheduleAutoUpdate objects: get takes a WorkManager from the stored provider and
 * passes it to AppModule's providesScheduleAutoUpdate, and Dagger's check throws if the result is
 * null. It mirrors the cancel-worker factory, which takes the same WorkManager input.
 */
package com.lanlalix.engine.di;

import androidx.work.WorkManager;

import com.lanlalix.engine.domain.use_case.package_manager.ScheduleAutoUpdate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesScheduleAutoUpdateFactory implements Factory<ScheduleAutoUpdate> {
  private final Provider<WorkManager> workManagerProvider;

  public AppModule_ProvidesScheduleAutoUpdateFactory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public ScheduleAutoUpdate get() {
    // The WorkManager is fetched on every get, and each call builds a new use case from it.
    return providesScheduleAutoUpdate(workManagerProvider.get());
  }

  public static AppModule_ProvidesScheduleAutoUpdateFactory create(
      Provider<WorkManager> workManagerProvider) {
    return new AppModule_ProvidesScheduleAutoUpdateFactory(workManagerProvider);
  }

  /**
   * Static entry for callers that already hold a WorkManager; get calls it after resolving the
   * provider.
   */
  public static ScheduleAutoUpdate providesScheduleAutoUpdate(WorkManager workManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesScheduleAutoUpdate(workManager));
  }
}
