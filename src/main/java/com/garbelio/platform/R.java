package com.garbelio.platform;

public final class R {
  private R() {}

  public static final class anim {
    public static final int decelerate_interpolator = 0x7f010018;

    public static final int slide_in_up = 0x7f010032;

    public static final int slide_out_down = 0x7f010033;

    public static final int trim_end_interpolator = 0x7f010035;

    public static final int trim_start_interpolator = 0x7f010036;

    private anim() {}
  }

  public static final class color {
    public static final int black = 0x7f060026;

    public static final int primary = 0x7f060336;

    public static final int primary_ripple = 0x7f06033d;

    public static final int splash_screen_background = 0x7f060353;

    public static final int white = 0x7f060365;

    private color() {}
  }

  public static final class dimen {
    public static final int button_min_height = 0x7f070059;

    public static final int cta_button_animation_size = 0x7f07006e;

    public static final int divider_height = 0x7f0700a3;

    public static final int divider_left_inset = 0x7f0700a4;

    public static final int empty_padding = 0x7f0700a5;

    public static final int extra_large_padding = 0x7f0700c9;

    public static final int fab_margin = 0x7f0700ca;

    public static final int half_padding = 0x7f0700cf;

    public static final int large_padding = 0x7f0700da;

    public static final int pressed_shrink_size = 0x7f0703c3;

    public static final int review_star = 0x7f0703c4;

    public static final int review_star_spacing = 0x7f0703c5;

    public static final int std_padding = 0x7f0703d0;

    private dimen() {}
  }

  public static final class integer {
    public static final int hint_view_standard_delay = 0x7f0b0014;

    public static final int hint_view_standard_display_time = 0x7f0b0015;

    public static final int pressed_anim_time = 0x7f0b0051;

    public static final int zero = 0x7f0b0057;

    private integer() {}
  }

  public static final class string {
    public static final int close_menu_description = 0x7f12006e;

    public static final int consent_id = 0x7f12008c;

    public static final int copied_to_clipboard = 0x7f1200fb;

    public static final int criteo_partner_id = 0x7f1200ff;

    public static final int default_host = 0x7f120134;

    public static final int default_scheme = 0x7f120137;

    public static final int error_generic_server_error = 0x7f120155;

    public static final int error_generic_title = 0x7f120157;

    public static final int error_icon_description = 0x7f120159;

    public static final int error_network_error = 0x7f12015b;

    public static final int error_try_again = 0x7f12015d;

    public static final int fullscreen_description = 0x7f1201c5;

    public static final int pause_description = 0x7f1202c2;

    public static final int play_description = 0x7f1202c4;

    public static final int rewind_description = 0x7f1202d9;

    public static final int thumbnail = 0x7f12032a;

    public static final int update_force_text = 0x7f12038b;

    public static final int video_preview_description = 0x7f120397;

    private string() {}
  }
}
