package com.vungle.warren;

/** Stand-in for Vungle's SDK: its consent values. */
public class Vungle {
	public enum Consent {
		OPTED_IN, OPTED_OUT
	}
}
