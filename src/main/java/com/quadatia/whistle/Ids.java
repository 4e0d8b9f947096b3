/*
 * Lists integer view identifiers passed to findViewById. The fields are static and not final, so
 * callers read them at run time.
 */
package com.quadatia.whistle;

public abstract class Ids {
    public static int adViewiWhip = 0x7f0a003f;
    public static int bell = 0x7f0a0049;
    public static int bk = 0x7f0a004a;
    public static int circleSeekBar = 0x7f0a0062;
    /**
     * Close-button id looked up by both ListScreen and info_screen, each in its own layout.
     */
    public static int closebt = 0x7f0a0066;
    public static int container = 0x7f0a0068;
    public static int gearbt = 0x7f0a00b0;
    /**
     * The grid that ListScreen fills through ImageAdapter.
     */
    public static int gridView1 = 0x7f0a00b2;
    public static int gridbt = 0x7f0a00b3;
    public static int horizontalRv = 0x7f0a00b7;
    /**
     * imageView1 and textView1 are the icon and label views inside each gridview_row cell that
     * ImageAdapter fills.
     */
    public static int imageView1 = 0x7f0a00bd;
    public static int infobt = 0x7f0a00bf;
    public static int lock_bt = 0x7f0a00cb;
    public static int menu_bt = 0x7f0a00ce;
    public static int power_bt = 0x7f0a00dd;
    public static int relativeLayout1 = 0x7f0a00e3;
    public static int reviewbt = 0x7f0a00e4;
    public static int seek_label = 0x7f0a00f7;
    public static int sfondoinfo = 0x7f0a00f9;
    public static int spinner = 0x7f0a0113;
    public static int tableLayout = 0x7f0a0120;
    public static int tap_bt = 0x7f0a012e;
    public static int textView1 = 0x7f0a0133;
    public static int torch_bt = 0x7f0a02d3;
    public static int tvCard = 0x7f0a02d4;
    public static int tvImage = 0x7f0a02d6;
    public static int tvTitle = 0x7f0a02d7;
    public static int vibration_bt = 0x7f0a02dc;
}
