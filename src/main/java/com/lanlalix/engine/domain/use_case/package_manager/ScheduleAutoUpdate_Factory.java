/*
 * Produces ScheduleAutoUpdate objects by passing a WorkManager, resolved from its Provider when
 * get runs, to the constructor.
 */
package com.lanlalix.engine.domain.use_case.package_manager;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleAutoUpdate_Factory implements Factory<ScheduleAutoUpdate> {
  private final Provider<WorkManager> workManagerProvider;

  public ScheduleAutoUpdate_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public ScheduleAutoUpdate get() {
    // Each call yields a distinct ScheduleAutoUpdate, and whether they share one WorkManager rests
    // on the Provider.
    return newInstance(workManagerProvider.get());
  }

  public static ScheduleAutoUpdate_Factory create(Provider<WorkManager> workManagerProvider) {
    return new ScheduleAutoUpdate_Factory(workManagerProvider);
  }

  public static ScheduleAutoUpdate newInstance(WorkManager workManager) {
    return new ScheduleAutoUpdate(workManager);
  }
}
