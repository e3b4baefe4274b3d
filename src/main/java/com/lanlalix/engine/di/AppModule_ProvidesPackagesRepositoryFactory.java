/*
 * Provides the PackagesRepository interface type to Dagger: get pulls a PackagesApi from its
 * provider and passes it to AppModule's providesPackagesRepository, which chooses the concrete
 * repository. A null result is rejected with an exception.
 */
package com.lanlalix.engine.di;

import com.lanlalix.engine.data.remote.PackagesApi;
import com.lanlalix.engine.domain.repository.PackagesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesPackagesRepositoryFactory implements Factory<PackagesRepository> {
  private final Provider<PackagesApi> apiProvider;

  public AppModule_ProvidesPackagesRepositoryFactory(Provider<PackagesApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PackagesRepository get() {
    // The api is requested on each get, so a new repository may get a new api unless the provider
    // is scoped.
    return providesPackagesRepository(apiProvider.get());
  }

  public static AppModule_ProvidesPackagesRepositoryFactory create(
      Provider<PackagesApi> apiProvider) {
    return new AppModule_ProvidesPackagesRepositoryFactory(apiProvider);
  }

  public static PackagesRepository providesPackagesRepository(PackagesApi api) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesPackagesRepository(api));
  }
}
