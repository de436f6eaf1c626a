package com.applovin.mediation;

import android.os.Bundle;

/** Stand-in for AppLovin's ad mediation extras: a Bundle of the values set. */
public class AppLovinExtras {
	public static class Builder {
		private final Bundle extras = new Bundle();

		public Builder setMuteAudio(boolean muteAudio) {
			extras.putBoolean("mute_audio", muteAudio);
			return this;
		}

		public Bundle build() {
			return extras;
		}
	}
}
