/*
 * Gives Dagger GetLastVersionsCached objects built from an Android Context: get fetches the
 * Context from its provider and passes it to AppModule's providesGetLastVersionsCached. Unlike
 * GetLastVersions, it takes no repository, only the Context.
 */
package com.lanlalix.engine.di;

import android.content.Context;

import com.lanlalix.engine.domain.use_case.package_manager.GetLastVersionsCached;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesGetLastVersionsCachedFactory implements Factory<GetLastVersionsCached> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesGetLastVersionsCachedFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetLastVersionsCached get() {
    // The Context is fetched on each get, so every new use case receives whatever Context the
    // provider yields at that moment.
    return providesGetLastVersionsCached(contextProvider.get());
  }

  public static AppModule_ProvidesGetLastVersionsCachedFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesGetLastVersionsCachedFactory(contextProvider);
  }

  public static GetLastVersionsCached providesGetLastVersionsCached(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesGetLastVersionsCached(context));
  }
}
