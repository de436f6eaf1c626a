package com.applovin.mediation;

/** Stand-in for AppLovin's ad mediation adapter: a class token for an ad request's extras. */
public class ApplovinAdapter {
}
