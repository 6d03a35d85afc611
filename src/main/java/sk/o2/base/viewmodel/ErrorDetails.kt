/*
 * Holds the title and message that describe an error.
 */
package sk.o2.base.viewmodel

data class ErrorDetails(
    val title: String,
    val message: String
)
