// Stand-in for Google Play Services' exception.
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {
}
