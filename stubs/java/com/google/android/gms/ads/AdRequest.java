package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the Google Mobile Ads SDK (no ad network here): an ad request with its networks' extras. */
public class AdRequest {
	final Map<Class<?>, Bundle> networkExtras = new LinkedHashMap<>();

	public static class Builder {
		private final AdRequest request = new AdRequest();

		public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
			request.networkExtras.put(adapterClass, extras);
			return this;
		}

		public AdRequest build() {
			return request;
		}
	}
}
