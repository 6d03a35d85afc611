package sk.o2.ocr.data.remote

import sk.o2.ocr.data.OcrResult

/**
 * The when is exhaustive, so a new AbortReason won't compile until mapped here.
 */
fun OcrResult.AbortReason.asString() = when(this) {
  OcrResult.AbortReason.USER -> "USER"
  OcrResult.AbortReason.ERROR -> "ERROR"
  OcrResult.AbortReason.ATTEMPTS_EXCEEDED -> "ATTEMPTS_EXCEEDED"
  OcrResult.AbortReason.FINISHED -> "FINISHED"
}
