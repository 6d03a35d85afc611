/*
 * Bundles the dispatcher provider and the face recognition documents DAO, injected together, for
 * building the document type options view model.
 */
package sk.o2.radost.documenttypeselection.documenttype.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.documenttypeselection.data.FaceRecoDocumentsDao

@Inject
class DocumentTypeOptionsViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val faceRecoDocumentsDao: FaceRecoDocumentsDao,
)
