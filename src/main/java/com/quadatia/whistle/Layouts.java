/*
 * Holds layout resource identifiers. listscreen, gridview_row and activity_info_screen are the
 * ones inflated by the screens and the adapter here.
 */
package com.quadatia.whistle;

public abstract class Layouts {
    public static int activity_info_screen = 0x7f0d001c;
    public static int gridview_row = 0x7f0d002a;
    public static int listscreen = 0x7f0d002b;
    public static int rv_item = 0x7f0d003b;
    public static int settings_screen = 0x7f0d003f;
    public static int spinner_item = 0x7f0d0047;
    public static int whip_screen = 0x7f0d00e5;
}
