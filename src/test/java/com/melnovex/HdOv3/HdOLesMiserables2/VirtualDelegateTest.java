/*
 * Launches the launcher activity under Robolectric and checks whether the process was marked
 * killed by the time the activity was created. With the package's own signatures it must not be;
 * after the recorded signatures are swapped for a different one, it must be. Both tests go through
 * launch(), which captures the kill flag in a field.
 */
package com.melnovex.HdOv3.HdOLesMiserables2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class VirtualDelegateTest
{
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Set by the onActivityCreated callback during setup and read back by launch. It stays false
	 * until a launch runs.
	 */
	private boolean killedAtSetup;

	// Launches the game as a tap on its launcher icon does, and tells whether the process had been killed
	// when AppDelegate set up: Activity's onCreate reports the created activity to these callbacks.
	private boolean launch() {
		app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			public void onActivityCreated(Activity activity, Bundle bundle) {
				killedAtSetup = ShadowProcess.wasKilled(Process.myPid());
			}
			public void onActivityStarted(Activity activity) {}
			public void onActivityResumed(Activity activity) {}
			public void onActivityPaused(Activity activity) {}
			public void onActivityStopped(Activity activity) {}
			public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}
			public void onActivityDestroyed(Activity activity) {}
		});
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Confirms that the launcher intent resolves to VirtualDelegate, so the tests exercise the
		// entry point a user actually starts.
		assertEquals(VirtualDelegate.class.getName(), intent.getComponent().getClassName());
		// setup() drives create, start and resume, so the callback has fired before the field is
		// returned.
		Robolectric.buildActivity(VirtualDelegate.class, intent).setup();
		return killedAtSetup;
	}

	@Test
	public void startsFromLauncher() {
		assertFalse(launch());
	}

	@Test
	public void otherCertificateIsKilled() {
		// Replaces the package's recorded signatures with a single different one before launching,
		// so any signature check made at setup sees a mismatch.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
				new Signature[] { new Signature("3082") };
		assertTrue(launch());
	}
}
