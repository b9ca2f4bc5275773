/*
 * Holds one shared OkHttp client with default settings, created when the class loads.
 */
package com.pelbebex.client.utils;

import okhttp3.OkHttpClient;

public class SSLFixer {

    public static final OkHttpClient OK_HTTP_CLIENT = new OkHttpClient();
}
