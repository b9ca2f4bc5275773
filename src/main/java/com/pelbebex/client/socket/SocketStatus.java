/*
 * Connection states; isLoading is true only for NONE, AUTHENTICATING and CONNECTING.
 */
package com.pelbebex.client.socket;

public enum SocketStatus {
    NONE, AUTHENTICATING, FAILED_AUTH, CONNECTING, CONNECTED, DISCONNECTED, ERROR, OUTDATED, BANNED;

    public boolean isLoading() {
        return this == NONE || this == AUTHENTICATING || this == CONNECTING;
    }
}
