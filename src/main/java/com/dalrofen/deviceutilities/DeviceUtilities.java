/*
 * Static entry points called from Unity: reads the Android ID directly and forwards the
 * advertising ID calls to AdvertiseId's cached state.
 */
package com.dalrofen.deviceutilities;

import android.provider.Settings;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class DeviceUtilities {

	protected  static String TAG = "com.dalrofen.deviceutilities";
	
	public static String DeviceId(){
		String result = null;
		try {
			result =  Settings.Secure.getString(UnityPlayer.currentActivity.getContentResolver(),Settings.Secure.ANDROID_ID); 
		} catch (Exception e) {
			Log.e(TAG, "Error get Device ID = " + e);
		}
		
		// Null when the settings lookup throws.
		return result;
	}
	
	public static boolean RequestAdvertiseId() {
		return AdvertiseId.RequestAdvertiseId();
	}
	
	public static boolean isLimitAdTracking() {
		return AdvertiseId.isLimitAdTracking();
	}
	
	/**
	 * Null until AdvertiseId's background lookup has succeeded with tracking allowed.
	 */
	public static String getGoggleAdvertiseId() {
		return AdvertiseId.getGaid();
	}
	
	

}
