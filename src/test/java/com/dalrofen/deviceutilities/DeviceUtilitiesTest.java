/*
 * Checks DeviceUtilities on Robolectric devices built by DeviceUtilitiesExample.device. DeviceId
 * follows UnityPlayer.currentActivity, and RequestAdvertiseId sends EVENT through the UnityPlayer
 * stub. The stored id and tracking flag are static, so the last test compares against whatever id
 * is already held.
 */
package com.dalrofen.deviceutilities;

import static com.dalrofen.deviceutilities.DeviceUtilitiesExample.device;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.unity3d.player.UnityPlayer;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilitiesTest {

	/**
	 * The UnityPlayer stub joins gameObject, method and message with slashes.
	 */
	private static final String EVENT = "DeviceUtilities/ReceiveMessage/event_advertise_id";

	@Test
	public void deviceIdIsTheCurrentActivitysAndroidId() {
		device("9774d56d682e549c", null, null);
		assertEquals("9774d56d682e549c", DeviceUtilities.DeviceId());
		UnityPlayer.currentActivity = null;
		assertNull(DeviceUtilities.DeviceId());
	}

	@Test
	public void advertiseIdIsAnnouncedToUnity() throws Exception {
		device(null, "38400000-8cf0-11bd-b23e-10b96e40000d", "0");
		assertTrue(DeviceUtilities.RequestAdvertiseId());
		assertEquals(EVENT, UnityPlayer.messages.poll(5, TimeUnit.SECONDS));
		assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", DeviceUtilities.getGoggleAdvertiseId());
		assertFalse(DeviceUtilities.isLimitAdTracking());
	}

	@Test
	public void limitedTrackingAndMissingPlayServicesKeepTheId() throws Exception {
		// Test order is not fixed, so this may hold an id from an earlier test.
		String earlier = DeviceUtilities.getGoggleAdvertiseId();
		device(null, "other-id", "1");
		DeviceUtilities.RequestAdvertiseId();
		assertEquals(EVENT, UnityPlayer.messages.poll(5, TimeUnit.SECONDS));
		assertTrue(DeviceUtilities.isLimitAdTracking());
		assertEquals(earlier, DeviceUtilities.getGoggleAdvertiseId());

		// The Play Services package installed by the call above is still present within this test,
		// so it is removed to reach the not-installed path.
		shadowOf(device(null, null, "0").getPackageManager()).removePackage("com.google.android.gms");
		DeviceUtilities.RequestAdvertiseId();
		// Waits up to 50 × 100 ms for the failure to be logged under DeviceUtilities.TAG.
		for (int i = 0; i < 50 && ShadowLog.getLogsForTag(DeviceUtilities.TAG).isEmpty(); i++) {
			Thread.sleep(100);
		}
		assertTrue(ShadowLog.getLogsForTag(DeviceUtilities.TAG).get(0).msg.contains("Google Play is not installed"));
		assertNull(UnityPlayer.messages.poll(1, TimeUnit.SECONDS));
		assertTrue(DeviceUtilities.isLimitAdTracking());
		assertEquals(earlier, DeviceUtilities.getGoggleAdvertiseId());
	}
}
