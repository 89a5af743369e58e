package com.unity3d.ads.adplayer

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Minimal service that exists solely so that [onTaskRemoved] fires when
 * the user swipes the host app's task away from Recents.
 *
 * Android does not deliver [onTaskRemoved] to activities, so a Service is required.
 * Call [Companion.consumeTaskRemoved] to read and reset the flag in one atomic operation.
 */
class AdTaskRemovalDetectionService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Each start clears any stale removal flag, so a removal from an earlier show is not
        // reported for this one.
        arm()
        // START_NOT_STICKY: the system will not recreate this service after process kill.
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        markTaskRemoved()
        // The service only has to outlive one task removal, so it stops itself once the flag is
        // set.
        stopSelf()
    }

    companion object {
        private val taskRemovedDuringShow = AtomicBoolean(false)

        fun arm() { taskRemovedDuringShow.set(false) }

        fun markTaskRemoved() { taskRemovedDuringShow.set(true) }

        /** Reads and clears the task-removed flag. Returns true if the task was removed. */
        fun consumeTaskRemoved(): Boolean = taskRemovedDuringShow.getAndSet(false)

        fun start(context: Context) {
            // Start and stop errors are swallowed; if starting fails, removal simply goes
            // undetected.
            runCatching {
                context.startService(Intent(context, AdTaskRemovalDetectionService::class.java))
            }
        }

        fun stop(context: Context) {
            runCatching {
                context.stopService(Intent(context, AdTaskRemovalDetectionService::class.java))
            }
        }
    }
}
