package com.galvemex.mobilesdk.services.remotecontrol

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobilesdk.GalvemexMobile
import com.galvemex.mobilesdk.requiredinterface.AccessToken
import com.galvemex.mobilesdk.requiredinterface.AuthToken
import com.galvemex.mobilesdk.requiredinterface.Consent
import com.galvemex.mobilesdk.requiredinterface.ConsentObserver
import com.galvemex.mobilesdk.requiredinterface.ConsentProvider
import com.galvemex.mobilesdk.requiredinterface.FittingStateClientConfiguration
import com.galvemex.mobilesdk.requiredinterface.MobileCoreVariant
import com.galvemex.mobilesdk.requiredinterface.NetworkConfig
import com.galvemex.mobilesdk.requiredinterface.OAuth2ClientCredentialsTokenConfiguration
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.requiredinterface.UserAgent
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SideRelatedPair
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.discovery.DiscoveredDevice
import com.galvemex.mobilesdk.services.discovery.DiscoveryEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * The SDK's remote control job: a simulated binaural pair is discovered and paired, the basic remote
 * control service the SDK hands out for it is started, then a program is switched and the volume set.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteControlServiceJobsTest {

    @After
    fun tearDown() {
        runCatching { GalvemexMobile.shared.dispose() }
    }

    private fun idleUntil(what: String, condition: () -> Boolean) {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20)
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.nanoTime() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    private fun configure() {
        val tokens = object : OAuth2ClientCredentialsTokenConfiguration {
            override val tokenServerUrl = "http://127.0.0.1:1/token"
            override val timeout = 1.0
            override val clientID = "id"
            override val clientSecret = "secret"
            override val scopes = ""
            override val grantType = "client_credentials"
        }
        GalvemexMobile.configure(
            RequiredInterface(
                context = ApplicationProvider.getApplicationContext(),
                fittingStateClientConfiguration = object : FittingStateClientConfiguration {
                    override val fittingStateUrl = "http://127.0.0.1:1/"
                    override val singleTimeout = 1.0
                    override val totalTimeout = 1.0
                    override val pollingInterval = 1.0
                    override val tokenConfiguration = tokens
                },
                consentProvider = object : ConsentProvider {
                    override fun registerConsentObserver(observer: ConsentObserver) {}
                    override fun unregisterConsentObserver(observer: ConsentObserver) {}
                    override val consents: List<Consent> = emptyList()
                },
                networkConfig = object : NetworkConfig {
                    override val apiBaseUrl = "http://127.0.0.1:1/"
                    override val apiKey = "key"
                    override val userAgent = UserAgent("Test", "1.0")
                    override val authToken = object : AuthToken {
                        override fun getAccessToken(result: (AsyncResult<AccessToken, SMError>) -> Unit) {}
                    }
                },
                mobileCoreVariant = MobileCoreVariant.LEGACY,
            ),
            MobileCoreVariant.LEGACY
        )
    }

    private fun pairSimulatedDevices(): Set<PairedDevice> {
        val sdk = GalvemexMobile.shared
        val discovered = mutableListOf<DiscoveredDevice>()
        sdk.getDiscoveryService().start({ if (it is DiscoveryEvent.DeviceDiscovered) discovered += it.device }, {})
        idleUntil("discovery of the pair") { discovered.size >= 2 }
        sdk.getDiscoveryService().stop {}
        val paired = mutableListOf<PairedDevice>()
        sdk.getPairingService().start(discovered.take(2), { if (it is AsyncResult.Success) paired += it.value }, {})
        idleUntil("pairing of the pair") { paired.size == 2 }
        return paired.toSet()
    }

    @Test
    fun switchesProgramAndSetsVolumeOnPairedDevices() {
        configure()
        val devices = pairSimulatedDevices()

        val service = GalvemexMobile.shared.getBasicRemoteControlService(devices)
        var started: AsyncResult<Unit, SMError>? = null
        service.start({ started = it }, null)
        idleUntil("the service running") { service.serviceState.value == ServiceState.RUNNING }
        assertTrue(started is AsyncResult.Success)

        idleUntil("programs") { service.activatablePrograms.value.size >= 2 }
        val other = service.activatablePrograms.value.first { it != service.activeProgram.value }
        var switched: AsyncResult<Unit, SMError>? = null
        service.setActiveProgram(other) { switched = it }
        idleUntil("the program switch") { service.activeProgram.value?.id == other.id }
        assertTrue(switched is AsyncResult.Success)

        idleUntil("volume available") { service.vcVolume.available.value }
        var volumeSet: AsyncResult<Unit, SMError>? = null
        val range = service.vcVolume.range.value.left!!
        val target = range.max
        service.vcVolume.setValue(SideRelatedPair(target, target)) { volumeSet = it }
        idleUntil("the volume") { service.vcVolume.value.value.left == target }
        assertTrue(volumeSet is AsyncResult.Success)
        assertEquals(target, service.vcVolume.value.value.right)
    }
}
