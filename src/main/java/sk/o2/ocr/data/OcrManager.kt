/*
 * Accepts OCR results and exposes State, an untyped signals map, through StatefulScoped.
 */
package sk.o2.ocr.data

import sk.o2.scoped.StatefulScoped

interface OcrManager : StatefulScoped<OcrManager.State> {

    fun onOcrResult(ocrResult: OcrResult)

    data class State(val signals: Map<*, *>)
}
