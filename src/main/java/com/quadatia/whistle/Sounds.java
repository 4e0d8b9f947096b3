/*
 * Holds integer identifiers for audio resources as static fields: one button sound plus two
 * lettered series, sound_a to sound_o and whis_a to whis_p.
 */
package com.quadatia.whistle;

public abstract class Sounds {
    public static int button = 0x7f110000;
    public static int sound_a = 0x7f110006;
    public static int sound_b = 0x7f110007;
    public static int sound_c = 0x7f110008;
    public static int sound_d = 0x7f110009;
    public static int sound_e = 0x7f11000a;
    public static int sound_f = 0x7f11000b;
    public static int sound_g = 0x7f11000c;
    public static int sound_h = 0x7f11000d;
    public static int sound_i = 0x7f11000e;
    public static int sound_j = 0x7f11000f;
    public static int sound_k = 0x7f110010;
    public static int sound_l = 0x7f110011;
    public static int sound_m = 0x7f110012;
    public static int sound_n = 0x7f110013;
    public static int sound_o = 0x7f110014;
    /**
     * The whis series runs to p, sixteen entries against fifteen in the sound series, so the two
     * do not line up one to one.
     */
    public static int whis_a = 0x7f110015;
    public static int whis_b = 0x7f110016;
    public static int whis_c = 0x7f110017;
    public static int whis_d = 0x7f110018;
    public static int whis_e = 0x7f110019;
    public static int whis_f = 0x7f11001a;
    public static int whis_g = 0x7f11001b;
    public static int whis_h = 0x7f11001c;
    public static int whis_i = 0x7f11001d;
    public static int whis_j = 0x7f11001e;
    public static int whis_k = 0x7f11001f;
    public static int whis_l = 0x7f110020;
    public static int whis_m = 0x7f110021;
    public static int whis_n = 0x7f110022;
    public static int whis_o = 0x7f110023;
    public static int whis_p = 0x7f110024;
}
