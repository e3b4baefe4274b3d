/*
 * Implements the CheckUpdates assisted factory by passing the Context and WorkerParameters
 * supplied at creation time through to a CheckUpdates_Factory, which adds the injected use cases.
 * The static create wraps a single implementation in an InstanceFactory, so every lookup through
 * the returned Provider yields that same factory object.
 */
package com.lanlalix.engine.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CheckUpdates_AssistedFactory_Impl implements CheckUpdates_AssistedFactory {
  private final CheckUpdates_Factory delegateFactory;

  CheckUpdates_AssistedFactory_Impl(CheckUpdates_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CheckUpdates create(Context context, WorkerParameters workerParameters) {
    return delegateFactory.get(context, workerParameters);
  }

  public static Provider<CheckUpdates_AssistedFactory> create(CheckUpdates_Factory delegateFactory) {
    return InstanceFactory.create(new CheckUpdates_AssistedFactory_Impl(delegateFactory));
  }
}
