package com.garbelio.modiface;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int camera_outline = 2131230855;

    public static final int modiface_access_required = 2131231188;

    public static final int modiface_permission_photo = 2131231189;

    public static final int outline_expand = 2131231275;

    private drawable() {
    }
  }

  public static final class string {
    public static final int back_button = 2131886138;

    public static final int camera_access_required = 2131886173;

    public static final int camera_permission_path = 2131886174;

    public static final int get_ready_to_pose = 2131886574;

    public static final int image_not_compatible = 2131886590;

    public static final int makeup_try_on_example = 2131886622;

    public static final int open_settings = 2131886725;

    public static final int photo_not_saved = 2131886787;

    public static final int select_a_shade = 2131886829;

    public static final int start_now = 2131886858;

    public static final int take_photo = 2131886883;

    public static final int to_try_on_this_item = 2131886908;

    public static final int unable_to_save_photo = 2131886985;

    public static final int very_needs_access = 2131886997;

    public static final int very_will_need_access = 2131886998;

    public static final int whoops_we_had_a_problem = 2131887006;

    private string() {
    }
  }
}
