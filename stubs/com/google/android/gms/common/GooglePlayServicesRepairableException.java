// Stand-in for Google Play Services'.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
