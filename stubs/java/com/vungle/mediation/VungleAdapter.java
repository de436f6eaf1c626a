package com.vungle.mediation;

/** Stand-in for Vungle's ad mediation adapter (rewarded video): a class token for an ad request's extras. */
public class VungleAdapter {
}
