package com.unity3d.ads

/**
 * Typed show listener for Offers-style rewarded ads.
 */
interface RewardedOffersShowListener : ShowListener<RewardedOffersAd>
