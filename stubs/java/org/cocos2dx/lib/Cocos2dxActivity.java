package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the cocos2d-x engine's activity: keeps the context for getContext(); no renderer.
 */
public class Cocos2dxActivity extends Activity {
	private static Context sContext;
	private boolean enableVirtualButton = true;

	public static Context getContext() {
		return sContext;
	}

	public void setEnableVirtualButton(boolean value) {
		enableVirtualButton = value;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
	}
}
