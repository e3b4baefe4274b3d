/*
 * Base class that gives the application dependency injection. Its component manager holds a
 * supplier that builds the singleton component, with this application as the context. onCreate
 * injects the subclass's fields before any of the subclass's own onCreate code runs. A subclass
 * must call super.onCreate first, as OspoonApplication does, or its injected fields stay unset.
 */
package com.lanlalix.engine;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's processor gives OspoonApplication: it builds the SingletonC graph and
 * injects the application once, before its own onCreate runs.
 */
public abstract class Hilt_OspoonApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * This flag is set before injecting, so a second call to hiltInternalInject does nothing.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerOspoonApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_OspoonApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so workerFactory is already set when
    // OspoonApplication's code after its super call runs.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((OspoonApplication_GeneratedInjector) generatedComponent()).injectOspoonApplication(UnsafeCasts.<OspoonApplication>unsafeCast(this));
    }
  }
}
