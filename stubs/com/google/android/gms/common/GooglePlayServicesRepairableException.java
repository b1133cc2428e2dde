/*
 * Carries no repair intent, unlike the Play services exception, which holds one for the user to
 * mend the services.
 */
package com.google.android.gms.common;

/**
 * Stand-in for Google Play services' exception, which is not served here: the autocomplete screen
 * is there but disabled, which the user can mend.
 */
public class GooglePlayServicesRepairableException extends Exception {

    private final int connectionStatusCode;

    public GooglePlayServicesRepairableException(int connectionStatusCode, String message) {
        super(message);
        this.connectionStatusCode = connectionStatusCode;
    }

    public int getConnectionStatusCode() {
        return connectionStatusCode;
    }
}
