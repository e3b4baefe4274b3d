/*
 * Checks an email field. Blank input fails with the required-field message, and text that does not
 * wholly match the platform email pattern fails with the invalid-email message; anything else
 * succeeds.
 */
package com.lanlalix.engine.domain.use_case.validation

import android.util.Patterns
import com.lanlalix.engine.R
import com.lanlalix.engine.presentation.util.Strings

class ValidateEmail {
    operator fun invoke(email: String): ValidationResult {
        if(email.isBlank()){
            return ValidationResult(false, Strings.get(R.string.field_required))
        }

        val valid = Patterns.EMAIL_ADDRESS.matcher(email).matches()
        if(!valid) {
            return ValidationResult(false, Strings.get(R.string.invalid_email))
        }
        return ValidationResult(true)
    }
}
