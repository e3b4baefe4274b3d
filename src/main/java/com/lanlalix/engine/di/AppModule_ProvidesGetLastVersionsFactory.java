/*
 * Gives Dagger GetLastVersions objects that need both a PackagesRepository and a Context. get
 * resolves both providers and passes their values, in that order, to AppModule's
 * providesGetLastVersions, and Dagger's check throws if the result is null. create builds a new
 * factory on each call because it holds the two providers it is given.
 */
package com.lanlalix.engine.di;

import android.content.Context;

import com.lanlalix.engine.domain.repository.PackagesRepository;
import com.lanlalix.engine.domain.use_case.package_manager.GetLastVersions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesGetLastVersionsFactory implements Factory<GetLastVersions> {
  private final Provider<PackagesRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesGetLastVersionsFactory(Provider<PackagesRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetLastVersions get() {
    // Java evaluates arguments from left to right, so the repository provider is resolved before
    // the Context provider.
    return providesGetLastVersions(repositoryProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvidesGetLastVersionsFactory create(
      Provider<PackagesRepository> repositoryProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvidesGetLastVersionsFactory(repositoryProvider, contextProvider);
  }

  /**
   * Static path for callers that already hold both dependencies; the argument order matches the
   * module method.
   */
  public static GetLastVersions providesGetLastVersions(PackagesRepository repository,
      Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesGetLastVersions(repository, context));
  }
}
