/*
 * Drives the eSIM manager built by EsimManagerFactoryImpl against the server that StubServerRule
 * runs, with EuiccChip acting as the device's eUICC. Most tests first call activationCode, which
 * makes the server release one profile in its EsimArea. They then download that profile and
 * collect checkEsimStatusRepeatedly until the flow completes. The checks look at the emitted
 * statuses, the profile status on the server and the chip's profile list. setUp must run before a
 * manager is built, because it sets the flavor property, installs the config in
 * EnvironmentConfigHolder and registers the token the server accepts.
 */
package sk.o2.esim

import device.EuiccChip
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.o2.base.EnvironmentConfigHolder
import sk.o2.msisdn.Msisdn
import sk.o2.radost.EnvironmentConfigImpl
import sk.o2.stubserver.EsimArea
import sk.o2.stubserver.StubServerRule

/** eSIM profiles released, downloaded onto the device's eUICC and polled until installed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EsimManagerTest {
    /**
     * The rule wraps each test, and its EsimArea holds the profiles the server released, which the
     * tests read and change directly.
     */
    @get:Rule val stub = StubServerRule()

    private val msisdn = Msisdn("905123456")
    /**
     * This is the only token the server accepts, because setUp registers its value; the
     * refused-token test depends on that.
     */
    private val token = EsimValidationToken("esim-token-1")
    private lateinit var config: EnvironmentConfigImpl

    @Before
    fun setUp() {
        // The flavor property is set before EnvironmentConfigImpl is constructed on the next line,
        // and tearDown clears it again.
        System.setProperty(EnvironmentConfigImpl.FLAVOR_PROPERTY, "MOCK")
        config = EnvironmentConfigImpl()
        EnvironmentConfigHolder.environmentConfigImpl = config
        stub.area<EsimArea>().issueValidationToken(token.value)
        // EuiccChip.enabled is global state, so it is reset here and in tearDown because one test
        // switches it off.
        EuiccChip.enabled = true
    }

    @After
    fun tearDown() {
        System.clearProperty(EnvironmentConfigImpl.FLAVOR_PROPERTY)
        EuiccChip.enabled = true
    }

    /**
     * Each call builds a new manager from the current config, so it may only be used after setUp
     * has run.
     */
    private fun manager() = EsimManagerFactoryImpl(config).create()

    @Test
    fun releasedProfileIsDownloadedAndPolledUntilInstalled() = runBlocking {
        val manager = manager()
        val params = manager.activationCode(token, msisdn, EsimProfile.RA)
        val profile = stub.area<EsimArea>().profiles.single()
        assertEquals(profile.activationCode, params.activationCode)
        assertEquals("O2SK_Radost_Dig_1.0", profile.profileType)

        manager.downloadProfile(token, params.activationCode)
        // toList returns only once the polling flow completes, so this line also checks that
        // polling stops after the installed state.
        val statuses = manager.checkEsimStatusRepeatedly(config, token, msisdn, params.activationCode).toList()

        assertEquals(EsimStatus.ActiveOrInstalled, statuses.last())
        assertTrue(profile.iccid in EuiccChip.profiles)
        assertEquals("Installed", profile.status)
    }

    @Test
    fun pollingReportsProgressUntilTheProfileIsInstalled() = runBlocking {
        val manager = manager()
        val params = manager.activationCode(token, msisdn, EsimProfile.RA)
        val profile = stub.area<EsimArea>().profiles.single()
        // Starting from Downloaded makes the first poll yield InProgress(50). The collector then
        // flips the status to Installed, so the second poll yields ActiveOrInstalled and the flow
        // ends, giving exactly two entries.
        profile.status = "Downloaded"
        val seen = mutableListOf<EsimStatus>()
        manager.checkEsimStatusRepeatedly(config, token, msisdn, params.activationCode).collect {
            seen += it
            profile.status = "Installed"
        }
        assertEquals(listOf(EsimStatus.InProgress(50), EsimStatus.ActiveOrInstalled), seen)
    }

    @Test
    fun pollingFailsForAProfileTheServerDoesNotKnow() = runBlocking {
        val result = runCatching {
            // No profile on the server carries this activation code.
            manager().checkEsimStatusRepeatedly(config, token, msisdn, "LPA:1\$nowhere\$X").toList()
        }
        assertTrue(result.exceptionOrNull() is EsimGetProfileStatusException)
    }

    @Test
    fun refusedTokenStopsTheRequestBeforeTheServerReleasesAProfile() = runBlocking {
        val result = runCatching { manager().activationCode(EsimValidationToken("unknown"), msisdn, EsimProfile.RA) }
        assertTrue(result.exceptionOrNull() is EsimAuthenticationException)
        // An empty profile list shows the token was refused before any profile was released.
        assertTrue(stub.area<EsimArea>().profiles.isEmpty())
    }

    @Test
    fun phoneWithoutEsimIsUnsupportedAndRefusesTheDownload() = runBlocking {
        val manager = manager()
        val params = manager.activationCode(token, msisdn, EsimProfile.RA)
        // The chip is disabled only after the activation code is obtained, so only isSupported and
        // the download see a device without eSIM.
        EuiccChip.enabled = false
        assertFalse(manager.isSupported())
        val result = runCatching { manager.downloadProfile(token, params.activationCode) }
        assertTrue(result.exceptionOrNull() is EsimDownloadProfileException)
        // The profile on the server is still Released, so the failed download never reached it.
        assertEquals("Released", stub.area<EsimArea>().profiles.single().status)
    }

    @Test
    fun activationParamsCarryTheSmdpAddressForManualInstall() = runBlocking {
        val params = manager().activationCode(token, msisdn, EsimProfile.RA)
        assertEquals(stub.baseUrl.removePrefix("http://") + "esim-smdp", params.smdpAddress)
        assertTrue(params.activationCode.startsWith("LPA:1\$${params.smdpAddress}\$"))
    }
}
