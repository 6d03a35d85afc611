package sk.o2.radost.documenttypeselection.country.di

import dev.zacsweers.metro.Inject
import sk.o2.country.CountryRepository
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.documenttypeselection.data.FaceRecoDocumentsDao

/**
 * What DocumentIssuingCountrySelectionController hands to the view model it builds.
 */
@Inject
class DocumentIssuingCountrySelectionViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val faceRecoDocumentsDao: FaceRecoDocumentsDao,
    val countryRepository: CountryRepository,
)
