/*
 * Exposes the platform's network permission-group name as a nested string constant.
 */
package com.ixratix.jbattle;

public final class Manifest {

    public static final class permission_group {
        public static final String NETWORK = "android.permission-group.NETWORK";
    }
}
