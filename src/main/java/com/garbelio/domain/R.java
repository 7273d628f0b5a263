package com.garbelio.domain;

public final class R {

    private R() {}

    public static final class raw {
        public static final int default_configuration = 2131820544;

        private raw() {}
    }

    public static final class string {
        public static final int check_eligibility = 2131886180;
        public static final int choice_of_ways = 2131886182;
        public static final int close_menu_description = 2131886190;
        public static final int copied_to_clipboard = 2131886331;
        public static final int default_firebase_config = 2131886387;
        public static final int error_generic_splash_error = 2131886422;
        public static final int error_icon_description = 2131886425;
        public static final int error_try_again = 2131886429;
        public static final int fb_client_token = 2131886503;
        public static final int fb_id = 2131886504;
        public static final int find_more_title = 2131886507;
        public static final int firebase_dynamic_link_prefix = 2131886525;
        public static final int fullscreen_description = 2131886533;
        public static final int ios_app_id = 2131886600;
        public static final int new_customer = 2131886712;
        public static final int pause_description = 2131886786;
        public static final int play_description = 2131886788;
        public static final int rewind_description = 2131886809;
        public static final int thumbnail = 2131886890;
        public static final int update_force_text = 2131886987;
        public static final int video_preview_description = 2131886999;
        public static final int you_can_pay_later = 2131887009;
        public static final int airship_debug_key = 2131886125;
        public static final int airship_debug_secret = 2131886126;
        public static final int airship_release_key = 2131886127;
        public static final int airship_release_secret = 2131886128;
        public static final int app_name = 2131886130;
        public static final int app_scheme = 2131886131;
        public static final int consent_id = 2131886220;
        public static final int constructor_key = 2131886221;
        public static final int constructor_service_url = 2131886222;
        public static final int criteo_partner_id = 2131886335;
        public static final int default_config = 2131886383;
        public static final int default_cui_path = 2131886384;
        public static final int default_host = 2131886388;
        public static final int default_scheme = 2131886391;
        public static final int error_generic_server_error = 2131886421;
        public static final int error_generic_title = 2131886423;
        public static final int error_network_error = 2131886427;
        public static final int error_network_retry = 2131886428;
        public static final int secret_key = 2131886825;

        private string() {}
    }
}
