/*
 * Component hook whose injectMainActivity fills an existing MainActivity's injected members.
 */
package com.lanlalix.engine.presentation;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
