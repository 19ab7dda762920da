/*
 * Log tag under which channel handles write their warnings.
 */
package com.mellerel.superutil;

public class Constant {
    public static final String tagWarn = "mellerel_warn";
}
