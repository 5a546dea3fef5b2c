// Stand-in for Google Play Services': it reads the device's own values from Settings.Secure.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class AdvertisingIdClient {

	/**
	 * This stub reads the id and flag from Settings.Secure and has no thread check, whereas the
	 * real client asks Play Services and throws IllegalStateException on the main thread.
	 */
	public static Info getAdvertisingIdInfo(Context context)
			throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
		try {
			// Only a missing package fails here; this stub never throws IOException or
			// GooglePlayServicesRepairableException.
			context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new GooglePlayServicesNotAvailableException();
		}
		return new Info(Settings.Secure.getString(context.getContentResolver(), "advertising_id"),
				Settings.Secure.getInt(context.getContentResolver(), "limit_ad_tracking", 0) == 1);
	}

	public static final class Info {
		private final String id;
		private final boolean limited;

		Info(String id, boolean limited) {
			this.id = id;
			this.limited = limited;
		}

		public String getId() {
			return id;
		}

		public boolean isLimitAdTrackingEnabled() {
			return limited;
		}
	}
}
