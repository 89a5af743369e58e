/*
 * Builds the WorkManager-related capability list from two class-name probes, run through the
 * injected isClassPresent, and one PackageManager lookup against this app's own manifest. Each
 * probe is independent, so any subset, including an empty list, may come back in a fixed order.
 * AndroidGatherQuickCapabilities flattens this list with the other checkers' results, deduplicates
 * and caches it.
 */
package com.unity3d.ads.core.domain.capability

import android.content.ComponentName
import android.content.Context
import gatewayprotocol.v1.InitializationRequestOuterClass.QuickCapabilities

/**
 * Determines WorkManager availability using three probes:
 *  1. WORK_MANAGER: androidx.work.WorkManager is on the classpath.
 *  2. WORK_MANAGER_DATABASE_IMPL: androidx.work.impl.WorkDatabase_Impl is on
 *     the classpath.
 *  3. ANDROIDX_STARTUP_PROVIDER: the
 *     androidx.startup.InitializationProvider is registered in this
 *     application's AndroidManifest (getProviderInfo resolves it).
 */
internal class WorkManagerCapabilitiesChecker(
    private val context: Context,
    private val isClassPresent: (String) -> Boolean = ::isClassResolvable,
) : CapabilitiesChecker {

    override operator fun invoke(): List<QuickCapabilities.Android.Capability> {
        return buildList {
            if (isClassPresent(WORK_MANAGER)) {
                add(QuickCapabilities.Android.Capability.CAPABILITY_WORK_MANAGER)
            }
            if (isClassPresent(WORK_DATABASE_IMPL)) {
                add(QuickCapabilities.Android.Capability.CAPABILITY_WORK_MANAGER_DATABASE_IMPL)
            }
            if (isStartupProviderRegistered()) {
                add(QuickCapabilities.Android.Capability.CAPABILITY_ANDROIDX_STARTUP_PROVIDER)
            }
        }
    }

    private fun isStartupProviderRegistered(): Boolean {
        // Any exception from the lookup, such as NameNotFoundException when the provider is not
        // declared, is caught and counts as not registered.
        return runCatching {
            context.packageManager.getProviderInfo(
                ComponentName(context.packageName, STARTUP_PROVIDER_CLASS),
                NO_MATCH_FLAGS,
            )
        }.isSuccess
    }

    companion object {
        /**
         * Zero asks getProviderInfo for no extra flags.
         */
        private const val NO_MATCH_FLAGS = 0
        const val WORK_MANAGER = "androidx.work.WorkManager"
        const val WORK_DATABASE_IMPL = "androidx.work.impl.WorkDatabase_Impl"
        const val STARTUP_PROVIDER_CLASS = "androidx.startup.InitializationProvider"
    }
}
