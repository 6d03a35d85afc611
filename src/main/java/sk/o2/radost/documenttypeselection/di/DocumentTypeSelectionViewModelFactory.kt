/*
 * Holds the constructor-injected dispatcher provider, face-reco documents DAO, onboarding flow
 * factory, country repository and analytics as public properties, so a view model can be built
 * from these dependencies.
 */
package sk.o2.radost.documenttypeselection.di

import dev.zacsweers.metro.Inject
import sk.o2.analytics.Analytics
import sk.o2.country.CountryRepository
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.documenttypeselection.data.FaceRecoDocumentsDao
import sk.o2.radost.onboarding.OnboardingFlowFactory

@Inject
class DocumentTypeSelectionViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val faceRecoDocumentsDao: FaceRecoDocumentsDao,
    val onboardingFlowFactory: OnboardingFlowFactory,
    val countryRepository: CountryRepository,
    val analytics: Analytics,
)
