/*
 * Declares the assisted factory that builds CheckUpdates workers from a Context and
 * WorkerParameters.
 */
package com.lanlalix.engine.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface CheckUpdates_AssistedFactory extends WorkerAssistedFactory<CheckUpdates> {
}
