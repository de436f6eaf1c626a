package com.google.android.gms.ads.reward;

/** Stand-in for the Google Mobile Ads SDK (no ad network here): the reward that a watched video gives. */
public interface RewardItem {
}
