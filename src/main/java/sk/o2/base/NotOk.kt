/*
 * Failure case of Result, carrying the exception that caused it.
 */
package sk.o2.base

data class NotOk(val throwable: Exception): Result<Nothing, Exception>()
