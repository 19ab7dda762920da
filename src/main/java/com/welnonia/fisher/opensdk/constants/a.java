package com.welnonia.fisher.opensdk.constants;

public class a {
    /** This SDK's version, sent as sdkVersion with each request. */
    public static final int a = 20220810;
}
