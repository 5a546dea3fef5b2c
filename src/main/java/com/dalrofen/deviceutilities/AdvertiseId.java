/*
 * Fetches the device's Google advertising ID off the main thread and caches it in static fields
 * for later polling. RequestAdvertiseId starts the lookup and returns at once. When the lookup
 * succeeds, Unity's DeviceUtilities object gets a ReceiveMessage call carrying
 * Constants.EVENT_ADVERTISE_ID, and after that the getters hold the result.
 */
package com.dalrofen.deviceutilities;

import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.unity3d.player.UnityPlayer;

import java.io.IOException;

public class AdvertiseId {

	protected  static String TAG = "com.dalrofen.deviceutilities";
	/**
	 * Null until a lookup succeeds with tracking allowed; when tracking is limited it keeps
	 * whatever it held before.
	 */
	private static String gaid;
	private static boolean isLAT;
	
	public static boolean RequestAdvertiseId() {
		new Thread(new Runnable(){
        	public void run(){
        		try {

        			AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(UnityPlayer.currentActivity);
        			isLAT = adInfo.isLimitAdTrackingEnabled();
        			if ( !isLAT ) {
        				gaid = adInfo.getId();
        			}
        			
        			// Reached only after a successful lookup, so any exception below means Unity
        			// is never notified.
        			UnityPlayer.UnitySendMessage("DeviceUtilities", "ReceiveMessage", Constants.EVENT_ADVERTISE_ID);
					
				} catch (IOException e) {
					Log.e(TAG, "signaling connection to Google Play Services failed = " + e);
				} catch (IllegalStateException e) {
					Log.e(TAG, "indicating this method was called on the main thread = " + e);
				} catch (GooglePlayServicesNotAvailableException e) {
					Log.e(TAG, "indicating that Google Play is not installed on this device = " + e);
				} catch (GooglePlayServicesRepairableException e) {
					Log.e(TAG, "indicating that there was a recoverable error connecting to Google Play Services = " + e);
				} catch (Exception e) {
					Log.e(TAG, "AdvertiseId = " + e);
				}
	        }}).start();
		return true;
	}
	
	
	public static String getGaid() {
		return gaid;
	}
	
	public static boolean isLimitAdTracking() {
		return isLAT;
	}
}
