/*
 * Produces GetLastVersionsCached objects from an Android Context supplied by a Provider,
 * constructing one per get call.
 */
package com.lanlalix.engine.domain.use_case.package_manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLastVersionsCached_Factory implements Factory<GetLastVersionsCached> {
  private final Provider<Context> contextProvider;

  public GetLastVersionsCached_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetLastVersionsCached get() {
    return newInstance(contextProvider.get());
  }

  public static GetLastVersionsCached_Factory create(Provider<Context> contextProvider) {
    return new GetLastVersionsCached_Factory(contextProvider);
  }

  /**
   * Lets callers that already hold a Context build the object without a Provider; get delegates
   * here, so both paths construct it the same way.
   */
  public static GetLastVersionsCached newInstance(Context context) {
    return new GetLastVersionsCached(context);
  }
}
