package com.welralio.gameforluck;

/**
 * Automatically generated file. Do not modify!
 */
public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int black = 0x7f020002;

    public static final int purple_200 = 0x7f020010;

    public static final int purple_500 = 0x7f020011;

    public static final int purple_700 = 0x7f020012;

    public static final int teal_200 = 0x7f020013;

    public static final int teal_700 = 0x7f020014;

    public static final int white = 0x7f020017;
  }

  public static final class drawable {
    private drawable() {}

    public static final int ic_baseline_menu_24 = 0x7f040017;

    public static final int ic_launcher_background = 0x7f040018;

    public static final int ic_outline_add_circle_outline_24 = 0x7f040019;

    public static final int ic_outline_remove_circle_outline_24 = 0x7f04001a;

    public static final int logoss = 0x7f04001b;

    public static final int rocket = 0x7f040028;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f080000;

    public static final int ic_launcher_foreground = 0x7f080001;

    public static final int ic_launcher_round = 0x7f080002;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f0a0001;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f0a0004;

    public static final int countries = 0x7f0a0017;

    public static final int default_notification_channel_id = 0x7f0a0019;

    public static final int default_web_client_id = 0x7f0a001b;

    public static final int fcm_message = 0x7f0a001e;

    public static final int gcm_defaultSenderId = 0x7f0a001f;

    public static final int google_api_key = 0x7f0a0020;

    public static final int google_app_id = 0x7f0a0021;

    public static final int google_crash_reporting_api_key = 0x7f0a0022;

    public static final int google_storage_bucket = 0x7f0a0023;

    public static final int project_id = 0x7f0a002a;
  }

  public static final class style {
    private style() {}

    public static final int Theme_GETX = 0x7f0b0008;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f0d0000;

    public static final int data_extraction_rules = 0x7f0d0001;
  }
}
