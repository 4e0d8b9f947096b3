/*
 * Holds integer identifiers for string resources as static fields. The values are resource ids,
 * not the text itself, which is fetched through getString.
 */
package com.quadatia.whistle;

public abstract class Strings {
    public static int action_settings = 0x7f12001b;
    /**
     * Read by BaroLoggerService for the notification title.
     */
    public static int app_name = 0x7f12001d;
    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f120021;
    public static int default_web_client_id = 0x7f120035;
    /**
     * Each desc_ id has a text_ id with the same suffix further down. The text_ series also has
     * battery, notification and skip, which have no desc_ twin.
     */
    public static int desc_gearbt = 0x7f120037;
    public static int desc_gridbt = 0x7f120038;
    public static int desc_infobt = 0x7f120039;
    public static int desc_intro = 0x7f12003a;
    public static int desc_lock_bt = 0x7f12003b;
    public static int desc_menu_bt = 0x7f12003c;
    public static int desc_pointsbt = 0x7f12003d;
    public static int desc_power_bt = 0x7f12003e;
    public static int desc_reviewbt = 0x7f12003f;
    public static int desc_spinner = 0x7f120040;
    public static int desc_tap_bt = 0x7f120041;
    public static int desc_torch_bt = 0x7f120042;
    public static int desc_vibration_bt = 0x7f120043;
    public static int exit_msg = 0x7f120055;
    public static int gcm_defaultSenderId = 0x7f12008e;
    public static int google_api_key = 0x7f12008f;
    public static int google_app_id = 0x7f120090;
    public static int google_crash_reporting_api_key = 0x7f120091;
    public static int google_storage_bucket = 0x7f120092;
    public static int lead_text = 0x7f120093;
    public static int pos_button = 0x7f12009a;
    public static int project_id = 0x7f12009b;
    public static int settings = 0x7f12009d;
    public static int text_battery = 0x7f1200ab;
    public static int text_gearbt = 0x7f1200ac;
    public static int text_gridbt = 0x7f1200ad;
    public static int text_infobt = 0x7f1200ae;
    public static int text_intro = 0x7f1200af;
    public static int text_lock_bt = 0x7f1200b0;
    public static int text_menu_bt = 0x7f1200b1;
    /**
     * Body text of BaroLoggerService's foreground notification.
     */
    public static int text_notification = 0x7f1200b2;
    public static int text_pointsbt = 0x7f1200b3;
    public static int text_power_bt = 0x7f1200b4;
    public static int text_reviewbt = 0x7f1200b5;
    public static int text_skip = 0x7f1200b6;
    public static int text_spinner = 0x7f1200b7;
    public static int text_tap_bt = 0x7f1200b8;
    public static int text_torch_bt = 0x7f1200b9;
    public static int text_vibration_bt = 0x7f1200ba;
    public static int title_battery = 0x7f120176;
}
