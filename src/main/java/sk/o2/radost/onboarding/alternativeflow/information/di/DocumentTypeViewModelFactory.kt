/*
 * Injected holder for just the dispatcher provider and the ID-document repository, which it
 * exposes as properties.
 */
package sk.o2.radost.onboarding.alternativeflow.information.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.onboarding.iddocument.IdDocumentRepository

@Inject
public class DocumentTypeViewModelFactory(
  val dispatcherProvider: DispatcherProviderImpl,
  val idDocumentRepository: IdDocumentRepository,
)
