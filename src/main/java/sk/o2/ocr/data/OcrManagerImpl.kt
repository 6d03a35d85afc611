/*
 * Submits OCR step results through the repository and keeps, per step, the latest signal of that
 * submission in the manager's state.
 */
package sk.o2.ocr.data

import kotlinx.coroutines.launch
import sk.o2.base.DispatcherProvider
import sk.o2.base.ext.collectOnStart
import sk.o2.base.ext.signalFlow
import sk.o2.scoped.BaseStatefulScoped

class OcrManagerImpl(
    initialState: OcrManager.State,
    dispatcherProvider: DispatcherProvider,
    private val repository: OcrRepository,
) : BaseStatefulScoped<OcrManager.State>(initialState, dispatcherProvider.scopeDispatcher()), OcrManager {

    override fun onDispose() {}

    override fun onOcrResult(
        ocrResult: OcrResult,
    ) {
        scope.launch {
            // Each emitted signal overwrites the entry for this result's step, and entries for
            // other steps stay as they were.
            signalFlow { repository.submitResult(ocrResult) }.collectOnStart(true).collect { signal ->
                setState {
                    // The map is copied because the state is rebuilt as a new value, not changed
                    // in place.
                    val mutableMap = signals.toMutableMap()
                    mutableMap[ocrResult.step] = signal
                    OcrManager.State(mutableMap.toMap())
                }
            }
        }
    }
}
