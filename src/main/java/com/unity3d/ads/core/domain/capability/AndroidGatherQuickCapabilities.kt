package com.unity3d.ads.core.domain.capability

import gatewayprotocol.v1.InitializationRequestOuterClass.QuickCapabilities
import gatewayprotocol.v1.QuickCapabilitiesKt

/**
 * A class that gathers quick capabilities on Android.
 *
 * @param checkers A list of CapabilitiesChecker instances responsible for checking specific capabilities.
 */
internal class AndroidGatherQuickCapabilities(
    private val checkers: List<CapabilitiesChecker>
) : GatherQuickCapabilities {

    /**
     * Computed once on first use; later calls return the same message, so checker results are
     * fixed for the object's lifetime and checkers are never run again.
     */
    private val capabilities by lazy {
        QuickCapabilitiesKt.android {
            capabilities.addAll(
                checkers
                    .flatMap { it() }
                    .distinct()
            )
        }
    }
    override fun invoke(): QuickCapabilities.Android {
        return capabilities
    }
}
