/*
 * Checks a phone field. Blank input fails with the required-field message, and text that does not
 * wholly match the platform phone pattern fails with the invalid-phone message; anything else
 * succeeds.
 */
package com.lanlalix.engine.domain.use_case.validation

import android.util.Patterns
import com.lanlalix.engine.R
import com.lanlalix.engine.presentation.util.Strings

class ValidatePhone {
    operator fun invoke(phone: String): ValidationResult {
        if(phone.isBlank()){
            return ValidationResult(false, Strings.get(R.string.field_required))
        }

        val valid = Patterns.PHONE.matcher(phone).matches()
        if(!valid) {
            return ValidationResult(false, Strings.get(R.string.invalid_phone))
        }
        return ValidationResult(true)
    }
}
