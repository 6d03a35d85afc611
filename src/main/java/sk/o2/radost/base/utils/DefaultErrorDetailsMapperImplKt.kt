/*
 * Pairs a throwable's user-facing title and message into one ErrorDetails value.
 */
@file:JvmName("DefaultErrorDetailsMapperImplKt")

package sk.o2.radost.base.utils

import sk.o2.base.viewmodel.ErrorDetails

fun Throwable.toErrorDetails() = ErrorDetails(
  title = userTitle(),
  message = userMessage()
)
