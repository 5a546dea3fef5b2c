/*
 * Builds a simulated device under Robolectric from the system properties android_id,
 * advertising_id and limit_ad_tracking, then prints what DeviceUtilities reports for it. device()
 * publishes a fresh activity as UnityPlayer.currentActivity, writes each given value into
 * Settings.Secure and installs the Play Services package only when an advertising id is given.
 * run() calls RequestAdvertiseId, then waits up to five seconds on UnityPlayer's message queue
 * before reading the stored id and tracking flag.
 */
package com.dalrofen.deviceutilities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import com.unity3d.player.UnityPlayer;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Does Unity's part; see the README. */
@RunWith(RobolectricTestRunner.class)
public class DeviceUtilitiesExample {

	static Activity device(String androidId, String advertisingId, String limitAdTracking) {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = activity;
		String[] keys = {Settings.Secure.ANDROID_ID, "advertising_id", "limit_ad_tracking"};
		String[] values = {androidId, advertisingId, limitAdTracking};
		for (int i = 0; i < keys.length; i++) {
			// A null value leaves its key unset rather than storing null.
			if (values[i] != null) {
				Settings.Secure.putString(activity.getContentResolver(), keys[i], values[i]);
			}
		}
		// Without this package the AdvertisingIdClient stub throws
		// GooglePlayServicesNotAvailableException.
		if (advertisingId != null) {
			PackageInfo gms = new PackageInfo();
			gms.packageName = "com.google.android.gms";
			shadowOf(activity.getPackageManager()).installPackage(gms);
		}
		return activity;
	}

	@Test
	public void run() throws Exception {
		device(System.getProperty("android_id"), System.getProperty("advertising_id"), System.getProperty("limit_ad_tracking"));
		ShadowLog.stream = System.out;
		System.out.println("DeviceId() = " + DeviceUtilities.DeviceId());
		System.out.println("RequestAdvertiseId() = " + DeviceUtilities.RequestAdvertiseId());
		// poll gives null once five seconds pass with no message.
		String message = UnityPlayer.messages.poll(5, TimeUnit.SECONDS);
		System.out.println("Unity message: " + (message == null ? "none came" : message));
		System.out.println("getGoggleAdvertiseId() = " + DeviceUtilities.getGoggleAdvertiseId());
		System.out.println("isLimitAdTracking() = " + DeviceUtilities.isLimitAdTracking());
	}
}
