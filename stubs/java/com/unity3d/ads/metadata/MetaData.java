package com.unity3d.ads.metadata;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Unity Ads' metadata: values set, then kept for this process on commit. */
public class MetaData {
	private static final Map<String, Object> COMMITTED = new HashMap<>();
	private final Map<String, Object> values = new HashMap<>();

	public MetaData(Context context) {
	}

	public void set(String key, Object value) {
		values.put(key, value);
	}

	public void commit() {
		synchronized (COMMITTED) {
			COMMITTED.putAll(values);
		}
	}
}
