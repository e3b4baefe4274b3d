/*
 * Checks that Version.isNewerThan compares version parts as numbers from left to right and counts
 * missing parts as zero.
 */
package com.lanlalix.engine

import com.lanlalix.engine.common.Version
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class VersionTest {
    private fun newer(a: String, b: String) = Version(a).isNewerThan(Version(b))

    @Test
    fun comparesTheNumbersInOrder() {
        // Numeric, not text, order: 10 beats 9 in the second part.
        assertTrue(newer("1.10.0", "1.9.2"))
        assertFalse(newer("1.9.2", "1.10.0"))
        assertTrue(newer("0.9.1", "0.9.0 (7)"))
        assertFalse(newer("3.0.2", "3.0.2"))
    }

    @Test
    fun aMissingPartCountsAsZero() {
        assertFalse(newer("2.1", "2.1.0"))
        assertTrue(newer("2.1.0.1", "2.1"))
    }
}
