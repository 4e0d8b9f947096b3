/*
 * Holds integer identifiers for color resources as static fields. Each value is a resource id to
 * resolve at run time, not a color value itself.
 */
package com.quadatia.whistle;

public abstract class Colors {
    public static int black = 0x7f060021;
    public static int blue = 0x7f060022;
    public static int ic_launcher_background = 0x7f060050;
    public static int pink = 0x7f060060;
    public static int purble = 0x7f060069;
    public static int red = 0x7f06006a;
    public static int seek_bar_background = 0x7f060071;
    public static int seek_bar_progress = 0x7f060072;
    public static int seek_bar_secondary_progress = 0x7f060073;
    public static int white = 0x7f0600b7;
    public static int yellow = 0x7f0600b8;
}
