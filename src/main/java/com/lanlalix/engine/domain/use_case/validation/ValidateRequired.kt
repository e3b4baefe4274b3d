/*
 * Fails with the required-field message when the field is empty or only whitespace, and succeeds
 * otherwise.
 */
package com.lanlalix.engine.domain.use_case.validation

import com.lanlalix.engine.R
import com.lanlalix.engine.presentation.util.Strings

class ValidateRequired {
    operator fun invoke(field: String): ValidationResult {
        if(field.isBlank()){
            return ValidationResult(false, Strings.get(R.string.field_required))
        }
        return ValidationResult(true)
    }
}
