/*
 * Checks that AndroidGatherQuickCapabilities merges the capabilities its checkers report and
 * reuses the first result on later calls. Each checker takes a class probe that the tests replace,
 * so they can fake which libraries are present and count the probes. The startup provider
 * capability depends on a provider registered with the package manager.
 */
package com.unity3d.ads.core.domain.capability

import android.content.ComponentName
import gatewayprotocol.v1.InitializationRequestOuterClass.QuickCapabilities.Android.Capability
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AndroidGatherQuickCapabilitiesTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun registerStartupProvider() {
        // Adds the startup provider component under this app's package so the package manager
        // reports it; because of addProviderIfNotPresent, repeated calls add nothing.
        shadowOf(context.packageManager).addProviderIfNotPresent(
            ComponentName(context.packageName, WorkManagerCapabilitiesChecker.STARTUP_PROVIDER_CLASS)
        )
    }

    @Test
    fun gathersWhatTheDefaultCheckersFind() {
        registerStartupProvider()
        val gather = AndroidGatherQuickCapabilities(
            listOf(ClassPresenceCapabilitiesChecker(), WorkManagerCapabilitiesChecker(context))
        )
        // With the real class lookup, none of the probed library classes resolve in this test
        // environment, so only the registered provider is reported.
        assertEquals(listOf(Capability.CAPABILITY_ANDROIDX_STARTUP_PROVIDER), gather().capabilitiesList)
    }

    @Test
    fun isClassResolvableProbesTheClassPath() {
        assertTrue(isClassResolvable("java.lang.String"))
        assertFalse(isClassResolvable("com.example.NoSuchClass"))
    }

    @Test
    fun reportsPresentClassesOnceInProbeOrderAndRunsCheckersOnce() {
        var probes = 0
        val present = setOf("okhttp3.OkHttpClient", "org.chromium.net.CronetEngine", WorkManagerCapabilitiesChecker.WORK_MANAGER)
        val isPresent = { name: String -> probes++; name in present }
        val gather = AndroidGatherQuickCapabilities(
            listOf(
                ClassPresenceCapabilitiesChecker(isPresent),
                WorkManagerCapabilitiesChecker(context, isPresent),
                ClassPresenceCapabilitiesChecker(isPresent),
            )
        )
        val first = gather()
        assertEquals(
            listOf(Capability.CAPABILITY_CRONET, Capability.CAPABILITY_OKHTTP3, Capability.CAPABILITY_WORK_MANAGER),
            first.capabilitiesList,
        )
        // The second call returns the same instance, and the probe count equals one pass: two
        // class checkers probing every entry plus two probes from the work manager checker, so
        // each checker ran only once.
        assertSame(first, gather())
        assertEquals(2 * ClassPresenceCapabilitiesChecker.PROBES.size + 2, probes)
    }

    @Test
    fun startupProviderOnlyWhenRegisteredForTheApp() {
        // The probe reports every class as present, so the database implementation capability
        // appears too; once the provider is registered, the startup provider capability comes
        // last.
        val checker = WorkManagerCapabilitiesChecker(context) { true }
        assertEquals(
            listOf(Capability.CAPABILITY_WORK_MANAGER, Capability.CAPABILITY_WORK_MANAGER_DATABASE_IMPL),
            checker(),
        )
        registerStartupProvider()
        assertEquals(Capability.CAPABILITY_ANDROIDX_STARTUP_PROVIDER, checker().last())
    }
}
