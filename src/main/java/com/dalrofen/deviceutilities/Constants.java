/*
 * Holds the event string passed to Unity once the advertising ID lookup completes.
 */
package com.dalrofen.deviceutilities;

public class Constants {
	
	public static String EVENT_ADVERTISE_ID = "event_advertise_id";


}
