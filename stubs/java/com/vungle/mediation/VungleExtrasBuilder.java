package com.vungle.mediation;

import android.os.Bundle;

/** Stand-in for Vungle's ad mediation extras: a Bundle of the placements and values set. */
public class VungleExtrasBuilder {
	private final Bundle extras = new Bundle();

	public VungleExtrasBuilder(String[] allPlacements) {
		extras.putStringArray("allPlacements", allPlacements);
	}

	public VungleExtrasBuilder setSoundEnabled(boolean soundEnabled) {
		extras.putBoolean("soundEnabled", soundEnabled);
		return this;
	}

	public Bundle build() {
		return extras;
	}
}
