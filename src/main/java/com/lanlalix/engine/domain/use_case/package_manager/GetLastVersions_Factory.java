/*
 * Builds GetLastVersions objects from two dependencies, a PackagesRepository and an Android
 * Context, each taken from its own Provider. get resolves both on every call and passes them to
 * newInstance, which constructs the object.
 */
package com.lanlalix.engine.domain.use_case.package_manager;

import android.content.Context;

import com.lanlalix.engine.domain.repository.PackagesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLastVersions_Factory implements Factory<GetLastVersions> {
  private final Provider<PackagesRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  public GetLastVersions_Factory(Provider<PackagesRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetLastVersions get() {
    // Java evaluates arguments left to right, so the repository is fetched before the context,
    // matching the order of the GetLastVersions constructor's parameters.
    return newInstance(repositoryProvider.get(), contextProvider.get());
  }

  public static GetLastVersions_Factory create(Provider<PackagesRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    return new GetLastVersions_Factory(repositoryProvider, contextProvider);
  }

  public static GetLastVersions newInstance(PackagesRepository repository, Context context) {
    return new GetLastVersions(repository, context);
  }
}
