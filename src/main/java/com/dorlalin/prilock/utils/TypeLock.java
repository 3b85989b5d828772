/*
 * Integer codes for the three lock kinds, shared as public constants: passcode 1, pattern 2 and
 * password 3.
 */
package com.dorlalin.prilock.utils;

public final class TypeLock {
    public static final int TYPE_PASSCODE = 1;
    public static final int TYPE_PASSWORD = 3;
    public static final int TYPE_PATTERN = 2;
    public static final com.dorlalin.prilock.utils.TypeLock INSTANCE = new TypeLock();
    
    private TypeLock() {
        super();
    }
}
