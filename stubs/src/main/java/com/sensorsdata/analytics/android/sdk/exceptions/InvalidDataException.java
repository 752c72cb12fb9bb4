// Stand-in for the Sensors Analytics SDK (com.sensorsdata.analytics.android.sdk): an event name,
// property or id the SDK rejects.
package com.sensorsdata.analytics.android.sdk.exceptions;

public class InvalidDataException extends Exception {
    public InvalidDataException(String message) {
        super(message);
    }
}
