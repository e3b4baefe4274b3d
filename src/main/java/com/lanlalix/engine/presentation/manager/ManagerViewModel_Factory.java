/*
 * Creates ManagerViewModel instances for Dagger from five use-case providers: accounts by type,
 * account deletion, latest versions, cached latest versions and cancelling the auto-update worker.
 * The constructor only stores the providers. get resolves all five in field order and hands them
 * to newInstance, which passes them in the same order to the view-model constructor. create is the
 * static entry point for building the factory.
 */
package com.lanlalix.engine.presentation.manager;

import com.lanlalix.engine.domain.use_case.account_manager.DeleteAccount;
import com.lanlalix.engine.domain.use_case.account_manager.GetAccountsByType;
import com.lanlalix.engine.domain.use_case.package_manager.CancelAutoUpdateWorker;
import com.lanlalix.engine.domain.use_case.package_manager.GetLastVersions;
import com.lanlalix.engine.domain.use_case.package_manager.GetLastVersionsCached;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagerViewModel_Factory implements Factory<ManagerViewModel> {
  private final Provider<GetAccountsByType> getAccountsByTypeProvider;

  private final Provider<DeleteAccount> deleteAccountProvider;

  private final Provider<GetLastVersions> getLastVersionsProvider;

  private final Provider<GetLastVersionsCached> getLastVersionsCachedProvider;

  private final Provider<CancelAutoUpdateWorker> cancelAutoUpdateWorkerProvider;

  /**
   * Stores the providers without calling them, so constructing the factory builds no use case.
   */
  public ManagerViewModel_Factory(Provider<GetAccountsByType> getAccountsByTypeProvider,
      Provider<DeleteAccount> deleteAccountProvider,
      Provider<GetLastVersions> getLastVersionsProvider,
      Provider<GetLastVersionsCached> getLastVersionsCachedProvider,
      Provider<CancelAutoUpdateWorker> cancelAutoUpdateWorkerProvider) {
    this.getAccountsByTypeProvider = getAccountsByTypeProvider;
    this.deleteAccountProvider = deleteAccountProvider;
    this.getLastVersionsProvider = getLastVersionsProvider;
    this.getLastVersionsCachedProvider = getLastVersionsCachedProvider;
    this.cancelAutoUpdateWorkerProvider = cancelAutoUpdateWorkerProvider;
  }

  @Override
  public ManagerViewModel get() {
    // The argument order must follow newInstance's parameters. All five types differ, so a swap
    // fails to compile. Each call asks every provider again.
    return newInstance(getAccountsByTypeProvider.get(), deleteAccountProvider.get(), getLastVersionsProvider.get(), getLastVersionsCachedProvider.get(), cancelAutoUpdateWorkerProvider.get());
  }

  public static ManagerViewModel_Factory create(
      Provider<GetAccountsByType> getAccountsByTypeProvider,
      Provider<DeleteAccount> deleteAccountProvider,
      Provider<GetLastVersions> getLastVersionsProvider,
      Provider<GetLastVersionsCached> getLastVersionsCachedProvider,
      Provider<CancelAutoUpdateWorker> cancelAutoUpdateWorkerProvider) {
    return new ManagerViewModel_Factory(getAccountsByTypeProvider, deleteAccountProvider, getLastVersionsProvider, getLastVersionsCachedProvider, cancelAutoUpdateWorkerProvider);
  }

  /**
   * Public and static, so code that already holds the five use cases can build the view model
   * without any providers.
   */
  public static ManagerViewModel newInstance(GetAccountsByType getAccountsByType,
      DeleteAccount deleteAccount, GetLastVersions getLastVersions,
      GetLastVersionsCached getLastVersionsCached,
      CancelAutoUpdateWorker cancelAutoUpdateWorker) {
    return new ManagerViewModel(getAccountsByType, deleteAccount, getLastVersions, getLastVersionsCached, cancelAutoUpdateWorker);
  }
}
