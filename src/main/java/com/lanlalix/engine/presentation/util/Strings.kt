/*
 * Looks up formatted string resources through the application instance, for code holding no
 * Context.
 */
package com.lanlalix.engine.presentation.util

import com.lanlalix.engine.OspoonApplication

object Strings {
    fun get(stringRes: Int, vararg formatArgs: Any): String {
        return OspoonApplication.instance.getString(stringRes, *formatArgs)
    }
}
