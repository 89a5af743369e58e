package com.unity3d.ads.core.domain.capability

import gatewayprotocol.v1.InitializationRequestOuterClass.QuickCapabilities

/** Provides the list of quick capabilities available on the device. */
internal interface GatherQuickCapabilities {
    /**
     * Returns the list of quick capabilities available in the current environment.
     */
    operator fun invoke(): QuickCapabilities.Android
}
