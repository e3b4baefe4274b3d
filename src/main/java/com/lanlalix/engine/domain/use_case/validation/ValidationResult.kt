/*
 * Outcome of a validator; the validators here leave errorMessage null on success.
 */
package com.lanlalix.engine.domain.use_case.validation

data class ValidationResult(
    val successful: Boolean,
    val errorMessage: String? = null
)
