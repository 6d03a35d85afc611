/*
 * Signals a failed result submission and carries no message or cause.
 */
package sk.o2.ocr.data

class SubmitResultException : Exception()
