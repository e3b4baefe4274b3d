/*
 * Empty class with no members, state or behavior.
 */
package com.lanlalix.engine;

public final class OspoonApplication_ComponentTreeDeps {
}
