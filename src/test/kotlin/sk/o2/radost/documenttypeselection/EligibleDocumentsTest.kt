/*
 * Checks the document-type picker end to end. A stub server lists the types accepted for Slovakia,
 * and FaceRecoDocumentsSyncer fetches them over the app's OkHttp and Ktor stack into a database
 * through FaceRecoDocumentsDao. DocumentTypeSelectionMapper then turns the stored documents and a
 * country list into what the picker shows. The order of steps matters: the stub is filled before
 * sync runs, and sync finishes before the DAO flow is read, since the mapper sees only what the
 * database holds at that moment.
 */
package sk.o2.radost.documenttypeselection

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import kotlin.time.Clock
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.o2.config.ConfigDaoImpl
import sk.o2.country.Country
import sk.o2.country.CountryId
import sk.o2.device.DeviceMetadataProviderImpl
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.facereco.DocumentCountry
import sk.o2.facereco.DocumentType
import sk.o2.install.InstallIdProviderImpl
import sk.o2.keyvaluestore.KeyValueStoreImpl
import sk.o2.language.LanguageResolverImpl
import sk.o2.language.LocaleProviderImpl
import sk.o2.net.di.NetModule
import sk.o2.radost.EnvironmentConfigImpl
import sk.o2.radost.db.AppDatabase
import sk.o2.radost.db.db.Schema
import sk.o2.radost.db.di.DatabaseModule
import sk.o2.radost.documenttypeselection.data.FaceRecoDocumentsApiClientImpl
import sk.o2.radost.documenttypeselection.data.FaceRecoDocumentsDao
import sk.o2.radost.documenttypeselection.data.FaceRecoDocumentsSyncer
import sk.o2.serialization.lazyJson
import sk.o2.stubserver.FaceRecoArea
import sk.o2.stubserver.StubServerRule
import sk.o2.sync.NaturalSyncHelper
import sk.o2.uuid.RealUuidGenerator

/**
 * The documents offered for the face check are the ones the backend (stand-in) names per
 * issuing country, synced by FaceRecoDocumentsSyncer; the picker offers the eligible countries,
 * Slovakia first chosen, and its identity card ahead of the other types.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EligibleDocumentsTest {

    @get:Rule
    val stub = StubServerRule()

    @Test
    fun pickerOffersTheSyncedDocumentsOfTheChosenCountry() = runBlocking {
        // The stub sends the identity card last, so the final assertion shows that the mapper
        // reorders the types rather than keeping the server's order.
        stub.area<FaceRecoArea>().eligibleDocuments["SK"] = listOf("PASSPORT", "DRIVING_LICENCE", "ID_CARD")
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A null file name gives an in-memory SQLite database, so each run starts with empty
        // tables.
        val database = DatabaseModule.database(AndroidSqliteDriver(AppDatabase.Schema, app, null), lazyJson.value)
        val dispatchers = DispatcherProviderImpl()
        val keyValueStore = KeyValueStoreImpl(database.keyValueQueries, lazyJson.value, dispatchers)
        val environmentConfig = EnvironmentConfigImpl()
        // The client is built from the same parts the app uses, so the sync request travels the
        // app's own network setup.
        val okHttp = NetModule.appOkHttpClient(
            InstallIdProviderImpl(keyValueStore, RealUuidGenerator()),
            RealUuidGenerator(),
            DeviceMetadataProviderImpl(app),
            LanguageResolverImpl(dispatchers, LocaleProviderImpl(), keyValueStore),
            environmentConfig,
        )
        val ktor = NetModule.appKtor(okHttp, NetModule.baseKtorClientConfig(environmentConfig, lazyJson.value))
        val dao = FaceRecoDocumentsDao(dispatchers, database.faceRecoEligibleDocumentsQueries)

        // sync() runs to completion inside runBlocking, so the documents are stored before the DAO
        // flow is read below.
        FaceRecoDocumentsSyncer(
            dispatchers,
            NaturalSyncHelper(ConfigDaoImpl(database.configQueries, dispatchers), Clock.System),
            FaceRecoDocumentsApiClientImpl(ktor, environmentConfig),
            dao,
        ).sync()

        // The input order is DE, SK, CZ, yet the assertion expects CZ then SK, with DE dropped, so
        // the offered list follows neither this order nor this list alone.
        val countries = listOf(
            Country(CountryId("DE"), "Nemecko"),
            Country(CountryId("SK"), "Slovensko"),
            Country(CountryId("CZ"), "Česko"),
        )
        // The result is destructured by position: offered countries, types for the chosen country,
        // the chosen country and the chosen type. Passing null for both halves of the pair leaves
        // the mapper to pick the country and the type itself, as the asserts show.
        val (offeredCountries, types, country, type) =
            DocumentTypeSelectionMapper(dao.faceRecoDocuments.first(), countries, null to null)

        assertEquals(listOf("CZ", "SK"), offeredCountries.map { it.code })
        assertEquals(DocumentCountry.SLOVAKIA.code, country?.code)
        // The identity card moves to the front, while passport and driving licence keep the order
        // the server sent.
        assertEquals(listOf(DocumentType.IDENTITY_CARD, DocumentType.PASSPORT, DocumentType.DRIVING_LICENCE), types)
        assertEquals(DocumentType.IDENTITY_CARD, type)
    }
}
