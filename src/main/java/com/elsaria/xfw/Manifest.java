/*
 * Declares two permission name constants in a nested permission class, both using the
 * com.elsaria.xfw prefix.
 */
package com.elsaria.xfw;

public final class Manifest {
    public static final class permission {
        public static final String TT_PANGOLIN = "com.elsaria.xfw.openadsdk.permission.TT_PANGOLIN";
        public static final String DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION="com.elsaria.xfw.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
    }
}
