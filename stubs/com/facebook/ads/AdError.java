// Stand-in (stubs/) for Audience Network.
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    /**
     * The code is dropped here; Audience Network's AdError returns it from getErrorCode.
     */
    public AdError(int errorCode, String errorMessage) { this.errorMessage = errorMessage; }
    public String getErrorMessage() { return errorMessage; }
}
