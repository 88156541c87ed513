/*
 * Exposes this package's custom permission name as a string constant.
 */
package com.lordafen;

public final class Manifest {
    public static final class permission {
        /**
         * Value is the package name followed by ".permission." and the constant's name.
         */
        public static final String C2D_MESSAGE="com.lordafen.permission.C2D_MESSAGE";
    }
}
