package com.norrevex.fmskit.services;

import java.util.Locale;

/**
 * The back-end environments the app can talk to, in the order the environment picker lists them.
 * Each one names the MinistryOne, giving, forms (FMS), service planning and EasyTithe hosts and the
 * FMS token. The current one is process-wide and starts at PROD; set() switches it, and callers
 * rebuild their clients afterwards (ShakeDialog resets MinistryOneService).
 */
public enum Environment {

    PROD(""),
    STAGING("staging"),
    BETA("beta"),
    INT("int"),
    TEST1("test1"),
    DEV1("dev1");

    /**
     * Static and shared by the whole process. set() only changes what later calls read, never URLs
     * already handed out.
     */
    private static Environment current = PROD;

    private final String label;

    Environment(String label) {
        this.label = label;
    }

    public static Environment current() {
        return current;
    }

    public static void set(Environment environment) {
        current = environment;
    }

    public String getMinistryOneBaseUrl() {
        return url("api") + "/";
    }

    public String getGivingApiUrl() {
        return url("giving") + "/";
    }

    /**
     * Without a trailing slash: callers append "/api/v1/" or "/viewForm.aspx".
     */
    public String getFmsBaseUrl() {
        return url("forms");
    }

    public String getServicePlanningUrl() {
        return url("planning") + "/";
    }

    public String getEasyTitheBaseUrl() {
        return url("easytithe") + "/";
    }

    public String getFmsToken() {
        // Locale.US keeps the lowercasing fixed. Under a Turkish locale "INT" would otherwise
        // lower to a dotless ı and change the token.
        return "fms-token-" + name().toLowerCase(Locale.US);
    }

    /**
     * https://{service}.ministryone.example for PROD, https://{service}.{label}.ministryone.example otherwise.
     */
    private String url(String service) {
        return "https://" + service + (label.isEmpty() ? "" : "." + label) + ".ministryone.example";
    }
}
