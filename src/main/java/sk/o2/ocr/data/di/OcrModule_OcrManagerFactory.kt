/*
 * Provides OcrManager: each get call builds a new OcrManagerImpl from the dispatcher provider and
 * the OCR repository.
 */
package sk.o2.ocr.data.di

import dagger.internal.Factory
import javax.inject.Provider
import sk.o2.base.DispatcherProvider
import sk.o2.ocr.data.OcrManager
import sk.o2.ocr.data.OcrManagerImpl
import sk.o2.ocr.data.OcrRepository

public class OcrModule_OcrManagerFactory(
  public val ocrRepositoryProvider: dagger.internal.Provider<OcrRepository>,
  public val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<OcrManager> {
  public override fun `get`(): OcrManager {
    val dispatchers = dispatcherProvider.get()
    val repository = ocrRepositoryProvider.get()
    // The manager is seeded with a State holding an empty map, so each new instance starts with no
    // entries.
    return OcrManagerImpl(OcrManager.State(emptyMap()), dispatchers, repository)
  }

  public companion object
}
