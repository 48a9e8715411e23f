package com.melnovex.HdOv3.HdOLesMiserables2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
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

	// Launches the game as a tap on its launcher icon does, and tells whether the process was killed.
	private boolean launch() {
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(VirtualDelegate.class.getName(), intent.getComponent().getClassName());
		Robolectric.buildActivity(VirtualDelegate.class, intent).setup();
		return ShadowProcess.wasKilled(Process.myPid());
	}

	@Test
	public void startsFromLauncher() {
		assertFalse(launch());
	}

	@Test
	public void otherCertificateIsKilled() {
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
				new Signature[] { new Signature("3082") };
		assertTrue(launch());
	}
}
