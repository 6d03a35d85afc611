/*
 * Maps a throwable to user-facing error title and message strings. Both functions use the same
 * three-way split on the throwable's type.
 */
@file:JvmName("ThrowableExtKt")

package sk.o2.radost.base.utils

import java.io.IOException
import kotlinx.serialization.SerializationException
import sk.o2.net.ApiException
import sk.o2.text.Texts

fun Throwable.userMessage(): String = when (this) {
  is ApiException -> Texts.formatWithArg(R.string.base_err_api, code.toString())
  is IOException -> {
    // An IOException wrapping an API or serialization error reports its cause instead. For
    // example, a wrapped ApiException with code 500 gives the API text with 500. A wrapped
    // SerializationException lands in the no-data branch. Any other IO error means no connection.
    when (val cause = cause) {
      is ApiException, is SerializationException -> cause.userMessage()
      else -> Texts.getText(R.string.err_no_connection_message)
    }
  }
  else -> Texts.getText(R.string.err_no_data_message)
}

fun Throwable.userTitle(): String = when (this) {
  is ApiException -> Texts.getText(R.string.err_api_title)
  is IOException -> {
    // Same branches as userMessage, so the title and message always come from matching cases.
    when (val cause = cause) {
      is ApiException, is SerializationException -> cause.userTitle()
      else -> Texts.getText(R.string.err_no_connection_title)
    }
  }
  else -> Texts.getText(R.string.err_no_data_title)
}
