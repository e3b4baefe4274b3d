/*
 * Creates DownloadFileLocal objects around an OkHttpClient obtained from a Provider when get is
 * called rather than when the factory is built.
 */
package com.lanlalix.engine.domain.use_case.download_manager;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DownloadFileLocal_Factory implements Factory<DownloadFileLocal> {
  private final Provider<OkHttpClient> clientProvider;

  public DownloadFileLocal_Factory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public DownloadFileLocal get() {
    // A new DownloadFileLocal is built on every get, and whether they share one client depends on
    // the Provider.
    return newInstance(clientProvider.get());
  }

  public static DownloadFileLocal_Factory create(Provider<OkHttpClient> clientProvider) {
    return new DownloadFileLocal_Factory(clientProvider);
  }

  public static DownloadFileLocal newInstance(OkHttpClient client) {
    return new DownloadFileLocal(client);
  }
}
