package com.lanlalix.engine.common

/**
 * A version name such as "1.10.0" or "0.9.0 (7)", compared by the numbers in it, in order.
 */
class Version(val name: String) {
    private val numbers = Regex("\\d+").findAll(name).map { it.value.toLong() }.toList()

    /**
     * A part that one name lacks counts as 0.
     */
    fun isNewerThan(other: Version): Boolean {
        for (i in 0 until maxOf(numbers.size, other.numbers.size)) {
            val mine = numbers.getOrElse(i) { 0 }
            val theirs = other.numbers.getOrElse(i) { 0 }
            if (mine != theirs) return mine > theirs
        }
        return false
    }
}
