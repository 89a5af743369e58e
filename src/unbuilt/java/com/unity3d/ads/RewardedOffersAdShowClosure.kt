/*
 * Runs as a suspend function on a coroutine scope to show a loaded rewarded offers ad. It builds
 * show options from the optional configuration and records that configuration on the ad object. It
 * then picks an activity and calls the SDK show with a listener wrapper around the caller's
 * listener and the ad.
 */
package com.unity3d.ads

import android.content.Context
import com.unity3d.ads.core.data.datasource.CurrentActivityDataSource
import com.unity3d.ads.core.data.model.ShowConfigurationInternal
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.extensions.toUUID
import com.unity3d.services.UnityAdsSDK
import com.unity3d.services.core.di.ServiceKey
import com.unity3d.services.core.di.ServiceProvider
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope

/**
 * Shows a loaded rewarded offers ad: prepares the show options, resolves the activity
 * to show in and forwards to [UnityAdsSDK.show].
 */
internal class RewardedOffersAdShowClosure(
    private val configuration: ShowConfiguration?,
    private val ad: RewardedOffersAd,
    private val context: Context,
    private val listener: RewardedOffersShowListener,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With a null configuration, no custom reward string is set and the extras default to an
        // empty map.
        val showConfig = ShowConfigurationInternal(
            configuration?.customRewardString,
            configuration?.extras ?: emptyMap(),
        )
        val options = UnityAdsShowOptions().apply {
            // The object id is the opportunity id converted to a UUID and rendered as a string.
            setObjectId(ad.adObject.opportunityId.toUUID().toString())
            this.showConfiguration = showConfig
        }

        // These writes change the shared ad object before the show begins.
        ad.adObject.showConfiguration = configuration
        ad.adObject.playerServerId = configuration?.customRewardString

        val currentActivityDataSource = resolve<CurrentActivityDataSource>()
        val sendDiagnosticEvent = resolve<SendDiagnosticEvent>()
        val sessionRepository = resolve<SessionRepository>()

        val currentActivity = currentActivityDataSource.getCurrentActivity()
        commitExtras(context, currentActivity, configuration)

        // The activity is held weakly so the ad object does not keep it alive. A null result
        // leaves this field null.
        ad.adObject.activity = resolveEffectiveActivity(
            context,
            currentActivity,
            ad.adObject,
            sendDiagnosticEvent,
            sessionRepository,
        )?.let { activity -> WeakReference(activity) }

        UnityAdsSDK().show(
            ad.adObject.placementId,
            options,
            RewardedOffersAdShowClosure1x2(listener, ad),
        )
    }

    /**
     * Looks up a service in the global registry by the reified class of T.
     */
    private inline fun <reified T : Any> resolve(): T =
        ServiceProvider.getRegistry().resolveService(ServiceKey(instanceClass = T::class))
}
