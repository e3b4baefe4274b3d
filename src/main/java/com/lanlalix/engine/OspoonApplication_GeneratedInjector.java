/*
 * Lets the singleton component inject an OspoonApplication instance.
 */
package com.lanlalix.engine;

public interface OspoonApplication_GeneratedInjector {
  void injectOspoonApplication(OspoonApplication ospoonApplication);
}
