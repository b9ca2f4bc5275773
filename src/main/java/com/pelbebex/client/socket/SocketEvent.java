/*
 * Wraps event arguments and reads them in order with a cursor, each call returning the next
 * argument and converting it as asked. Reading past the last argument throws
 * ArrayIndexOutOfBoundsException.
 */
package com.pelbebex.client.socket;

import java.util.Arrays;

public class SocketEvent {

    private final Object[] args;
    private int index;

    public SocketEvent(Object... args) {
        this.args = args;
    }

    public Object next() {
        return args[index++];
    }

    public String getNextString() {
        return String.valueOf(next());
    }

    public int getNextInteger() {
        // Accepts any Number, so a decoded 7.0 gives 7, while a non-number throws
        // ClassCastException.
        return ((Number) next()).intValue();
    }

    @Override
    public String toString() {
        return Arrays.toString(args);
    }
}
