/*
 * Offers only toString. Play services' Status also has getters such as getStatusCode and
 * getStatusMessage.
 */
package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' Status, which is not served here: a code and a message.
 */
public class Status {

    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + ", statusMessage=" + statusMessage + "}";
    }
}
