/*
 * Holds integer identifiers for drawable resources as static, non-final fields, so code can refer
 * to images by name and resolve them at run time.
 */
package com.quadatia.whistle;

public abstract class Drawables {
    public static int bt_off = 0x7f080050;
    public static int bt_on = 0x7f080051;
    public static int close_button = 0x7f08005b;
    public static int help = 0x7f0800c0;
    public static int icon_gear = 0x7f0800c1;
    public static int icon_grid = 0x7f0800c2;
    public static int icon_gridmenu = 0x7f0800c3;
    public static int icon_hearth1 = 0x7f0800c4;
    public static int icon_help = 0x7f0800c5;
    public static int icon_info = 0x7f0800c6;
    public static int icon_lead_green = 0x7f0800c7;
    public static int icon_lock = 0x7f0800c8;
    public static int icon_menu = 0x7f0800c9;
    public static int icon_power = 0x7f0800ca;
    public static int icon_power_white = 0x7f0800cb;
    public static int icon_review = 0x7f0800cc;
    public static int icon_settings = 0x7f0800cd;
    public static int icon_tap = 0x7f0800ce;
    public static int icon_torch = 0x7f0800cf;
    public static int icon_vibration = 0x7f0800d0;
    /**
     * Used as the small icon of BaroLoggerService's foreground notification.
     */
    public static int icon_whip = 0x7f0800d1;
    public static int seek_bar = 0x7f0800e9;
    public static int seek_thumb = 0x7f0800ea;
}
