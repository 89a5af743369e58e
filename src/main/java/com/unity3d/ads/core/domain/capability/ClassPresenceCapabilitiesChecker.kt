package com.unity3d.ads.core.domain.capability

import gatewayprotocol.v1.InitializationRequestOuterClass.QuickCapabilities

/**
 * [CapabilitiesChecker] that reports capabilities whose presence can be
 * determined by a single runtime class-presence probe, using the fully
 * qualified class name as a string (so no compile-time dependency on the
 * target):
 *
 *  - CRONET: org.chromium.net.CronetEngine
 *  - CRONET_FALLBACK_PROVIDER: org.chromium.net.impl.JavaCronetProvider
 *  - OKHTTP3: okhttp3.OkHttpClient
 *  - PLAY_SERVICES_BASE: com.google.android.gms.common.GoogleApiAvailability
 *  - OMID: com.iab.omid.library.unity3d.Omid
 *  - INSTALL_REFERRER: com.android.installreferrer.api.InstallReferrerClient
 *  - APP_SET_ID: com.google.android.gms.appset.AppSet
 *  - FIREBASE_INSTALLATIONS: com.google.firebase.installations.FirebaseInstallations
 *  - BILLING_CLIENT: com.android.billingclient.api.BillingClient
 *  - AD_QUALITY: com.ironsource.adqualitysdk.sdk.IronSourceAdQuality
 *
 * WORK_MANAGER (androidx.work.WorkManager) is not handled here: it carries both
 * a class-presence signal and an AndroidManifest InitializationProvider
 * registration check, so it is emitted by [WorkManagerCapabilitiesChecker] and
 * excluded from this table.
 */
internal class ClassPresenceCapabilitiesChecker(
    private val isClassPresent: (String) -> Boolean = ::isClassResolvable,
) : CapabilitiesChecker {

    /**
     * Any failure to resolve a name, including linkage errors, counts as absent, because the
     * default probe treats any thrown error as a miss.
     */
    override operator fun invoke(): List<QuickCapabilities.Android.Capability> {
        // Output keeps PROBES order and holds each capability at most once; an empty list means no
        // probed class was found.
        return PROBES.filter { isClassPresent(it.second) }.map { it.first }
    }

    companion object {
        /**
         * Each pair is capability to fully qualified class name. Names are plain strings so this
         * module compiles without the libraries. Adding a probe needs only a new pair here;
         * WORK_MANAGER must stay out, since WorkManagerCapabilitiesChecker emits it.
         */
        val PROBES = listOf(
            QuickCapabilities.Android.Capability.CAPABILITY_CRONET to
                "org.chromium.net.CronetEngine",
            QuickCapabilities.Android.Capability.CAPABILITY_CRONET_FALLBACK_PROVIDER to
                "org.chromium.net.impl.JavaCronetProvider",
            QuickCapabilities.Android.Capability.CAPABILITY_OKHTTP3 to
                "okhttp3.OkHttpClient",
            QuickCapabilities.Android.Capability.CAPABILITY_PLAY_SERVICES_BASE to
                "com.google.android.gms.common.GoogleApiAvailability",
            QuickCapabilities.Android.Capability.CAPABILITY_OMID to
                "com.iab.omid.library.unity3d.Omid",
            QuickCapabilities.Android.Capability.CAPABILITY_INSTALL_REFERRER to
                "com.android.installreferrer.api.InstallReferrerClient",
            QuickCapabilities.Android.Capability.CAPABILITY_APP_SET_ID to
                "com.google.android.gms.appset.AppSet",
            QuickCapabilities.Android.Capability.CAPABILITY_FIREBASE_INSTALLATIONS to
                "com.google.firebase.installations.FirebaseInstallations",
            QuickCapabilities.Android.Capability.CAPABILITY_BILLING_CLIENT to
                "com.android.billingclient.api.BillingClient",
            QuickCapabilities.Android.Capability.CAPABILITY_AD_QUALITY to
                "com.ironsource.adqualitysdk.sdk.IronSourceAdQuality",
        )
    }
}
