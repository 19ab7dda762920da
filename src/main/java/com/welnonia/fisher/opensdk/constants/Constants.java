/*
 * Holds the fisher SDK's fixed version number.
 */
package com.welnonia.fisher.opensdk.constants;

public class Constants {
    /** This SDK's version, sent as sdkVersion with each request. */
    public static final int SDK_VERSION = 20220810;
}
