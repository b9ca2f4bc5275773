/*
 * Declares an empty class with no fields or methods.
 */
package com.pelbebex.client.info.match;

public class EventMode {
}
