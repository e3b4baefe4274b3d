package com.lanlalix.engine.common

/**
 * A Resource for calls whose success carries no data.
 */
sealed class VoidResource(val message: String? = null) {
    class Loading : VoidResource()
    class Success : VoidResource()
    class Error(message: String) : VoidResource(message)
}
