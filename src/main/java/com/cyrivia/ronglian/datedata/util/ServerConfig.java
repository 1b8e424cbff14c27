/*
 * Supplies the backend base address, re-reading the system property on every call, so a value set
 * at runtime (as the tests do) applies to every later request.
 */
package com.cyrivia.ronglian.datedata.util;

/**
 * Address of the backend. The system property {@code datedata.baseUrl} sets it; by default it is
 * the backend on this machine. Paths are appended to it, so it ends with "/".
 */
public class ServerConfig {
    public static final String BASE_URL_PROPERTY = "datedata.baseUrl";

    public static String getBaseUrl() {
        // Callers append paths directly, so a value set through the property must also end with
        // "/".
        return System.getProperty(BASE_URL_PROPERTY, "http://localhost:8080/");
    }
}
