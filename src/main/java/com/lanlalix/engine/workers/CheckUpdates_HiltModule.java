/*
 * Adds the CheckUpdates assisted factory to a string-keyed map of worker factories under the
 * worker's fully qualified class name, so the factory can be looked up by that name.
 */
package com.lanlalix.engine.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface CheckUpdates_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.lanlalix.engine.workers.CheckUpdates")
  WorkerAssistedFactory<? extends ListenableWorker> bind(CheckUpdates_AssistedFactory factory);
}
