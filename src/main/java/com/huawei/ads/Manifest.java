package com.huawei.ads;

public final class Manifest {
    public static final class permission {
        /**
         * These names use the com.elsaria.xfw prefix and match com.elsaria.xfw.Manifest exactly.
         */
        public static final String TT_PANGOLIN = "com.elsaria.xfw.openadsdk.permission.TT_PANGOLIN";
        public static final String DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION="com.elsaria.xfw.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
    }
}
