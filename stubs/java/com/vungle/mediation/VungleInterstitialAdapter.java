package com.vungle.mediation;

/** Stand-in for Vungle's ad mediation adapter (interstitial): a class token for an ad request's extras. */
public class VungleInterstitialAdapter {
}
