/*
 * Checks that AdTaskRemovalDetectionService starts and stops through its own component, records a
 * task removal once and stops itself when the task is removed. The removal flag is static and
 * consumeTaskRemoved both reads and clears it, so each test clears it first; a fresh start command
 * also resets a stale value.
 */
package com.unity3d.ads.adplayer

import android.app.Service
import android.content.ComponentName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdTaskRemovalDetectionServiceTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun clearFlag() {
        // The flag outlives service instances, so without this a removal in one test would leak
        // into the next.
        AdTaskRemovalDetectionService.consumeTaskRemoved()
    }

    @Test
    fun startAndStopTheDeclaredServiceByItsClass() {
        val component = ComponentName(context, AdTaskRemovalDetectionService::class.java)
        // getServiceInfo throws when the component is not declared in the manifest, so this line
        // checks the declaration.
        context.packageManager.getServiceInfo(component, 0)

        AdTaskRemovalDetectionService.start(context)
        assertEquals(component, shadowOf(context).nextStartedService.component)
        AdTaskRemovalDetectionService.stop(context)
        assertEquals(component, shadowOf(context).nextStoppedService.component)
    }

    @Test
    fun taskRemovalIsMarkedOnceAndStopsTheService() {
        val service = Robolectric.buildService(AdTaskRemovalDetectionService::class.java).create().get()
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(null, 0, 1))

        service.onTaskRemoved(null)
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertTrue(AdTaskRemovalDetectionService.consumeTaskRemoved())
        assertFalse(AdTaskRemovalDetectionService.consumeTaskRemoved())
    }

    @Test
    fun newStartClearsStaleFlag() {
        val service = Robolectric.buildService(AdTaskRemovalDetectionService::class.java).create().get()
        service.onTaskRemoved(null)
        service.onStartCommand(null, 0, 2)
        assertFalse(AdTaskRemovalDetectionService.consumeTaskRemoved())
    }
}
