// Stand-in for Google Mobile Ads' rewarded ad.
package com.google.android.gms.ads.rewarded

abstract class RewardedAd
