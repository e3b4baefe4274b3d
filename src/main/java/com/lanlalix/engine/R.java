package com.lanlalix.engine;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int black = 2131034114;

    public static final int purple_200 = 2131034128;

    public static final int purple_500 = 2131034129;

    public static final int purple_700 = 2131034130;

    public static final int teal_200 = 2131034131;

    public static final int teal_700 = 2131034132;

    public static final int white = 2131034136;
  }

  public static final class drawable {
    private drawable() {}

    public static final int ic_back = 2131165203;

    public static final int ic_check = 2131165204;

    public static final int logo = 2131165205;

    public static final int logo_white = 2131165206;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 2131427328;

    public static final int ic_launcher_background = 2131427329;

    public static final int ic_launcher_foreground = 2131427330;

    public static final int ic_launcher_round = 2131427331;

    public static final int kitchen_display = 2131427332;
  }

  public static final class string {
    private string() {}

    public static final int account_not_found_error = 2131558400;

    public static final int address = 2131558401;

    public static final int address2 = 2131558402;

    public static final int app_name = 2131558404;

    public static final int auto_update_worker_tag = 2131558405;

    public static final int back = 2131558406;

    public static final int business_information = 2131558407;

    public static final int business_name = 2131558408;

    public static final int check_updates = 2131558409;

    public static final int city = 2131558410;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 2131558413;

    public static final int confirm = 2131558432;

    public static final int create_your_account = 2131558433;

    public static final int default_web_client_id = 2131558436;

    public static final int enter_otp_code = 2131558438;

    public static final int enter_your_email = 2131558439;

    public static final int field_required = 2131558440;

    public static final int firebase_database_url = 2131558441;

    public static final int gcm_defaultSenderId = 2131558442;

    public static final int google_api_key = 2131558444;

    public static final int google_app_id = 2131558445;

    public static final int google_crash_reporting_api_key = 2131558446;

    public static final int google_storage_bucket = 2131558447;

    public static final int internal_error = 2131558450;

    public static final int invalid_email = 2131558451;

    public static final int invalid_phone = 2131558452;

    public static final int login = 2131558453;

    public static final int logout = 2131558454;

    public static final int need_help_message_part1 = 2131558456;

    public static final int need_help_message_part2 = 2131558457;

    public static final int no_connection_error = 2131558458;

    public static final int not_account_signup = 2131558459;

    public static final int owner_email = 2131558463;

    public static final int owner_information = 2131558464;

    public static final int owner_name = 2131558465;

    public static final int owner_phone = 2131558466;

    public static final int phone = 2131558467;

    public static final int project_id = 2131558468;

    public static final int state = 2131558470;

    public static final int unexpected_error = 2131558474;

    public static final int update_available = 2131558475;

    public static final int update_available_chanel_description = 2131558476;

    public static final int update_available_chanel_id = 2131558477;

    public static final int update_available_chanel_name = 2131558478;

    public static final int update_available_long = 2131558479;

    public static final int wrong_otp_code = 2131558480;

    public static final int zip = 2131558481;
  }

  public static final class style {
    private style() {}

    public static final int Theme_LanlaLixEngine = 2131623942;
  }

  public static final class xml {
    private xml() {}

    public static final int account_preferences = 2131755008;

    public static final int authenticator = 2131755009;

    public static final int backup_rules = 2131755010;

    public static final int data_extraction_rules = 2131755011;

    public static final int file_paths = 2131755012;
  }
}
