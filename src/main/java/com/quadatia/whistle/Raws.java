/*
 * Holds a single raw resource identifier, whip, as a static field.
 */
package com.quadatia.whistle;

public abstract class Raws {
    public static int whip = 0x7f0e0000;
}
