package com.example.vivo_4424_adsdk;

public final class R {

    private R() {
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ad_logo_img = 2131361792;
        public static final int back_to_game = 2131361793;
        public static final int detail_bn_normal = 2131361794;
        public static final int detail_bn_pressed = 2131361795;
        public static final int ic_launcher = 2131361796;
        public static final int ic_launcher_round = 2131361797;
        public static final int install_bn_normal_bg_img = 2131361798;
        public static final int install_bn_pressed_bg_img = 2131361799;
        public static final int open_bn_normal = 2131361800;
        public static final int open_bn_pressed = 2131361801;
        public static final int vivo_module_biz_ui_interstitial_detail_bn_normal = 2131361802;
        public static final int vivo_module_biz_ui_interstitial_detail_bn_pressed = 2131361803;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_splash = 2131296287;
        public static final int layout_stream_large_image_banner_vvv = 2131296326;
        public static final int native_ad_with_app_download_btn_template = 2131296327;
        public static final int native_three_images_template = 2131296328;
    }

    public static final class id {
        private id() {
        }

        public static final int ad_call_to_action = 2131165212;
        public static final int ad_flag = 2131165213;
        public static final int ad_media = 2131165214;
        public static final int ad_source = 2131165215;
        public static final int ad_title = 2131165216;
        public static final int app_download_btn = 2131165222;
        public static final int background = 2131165225;
        public static final int center_view = 2131165238;
        public static final int close1 = 2131165244;
        public static final int icon_img = 2131165369;
        public static final int image_view_1 = 2131165372;
        public static final int image_view_2 = 2131165373;
        public static final int image_view_3 = 2131165374;
        public static final int left_bottom_view = 2131165383;
        public static final int ll_tiny_image_content = 2131165388;
        public static final int logo_area = 2131165392;
        public static final int native_app_download_button_view = 2131165398;
        public static final int native_three_images = 2131165399;
        public static final int privacy_text = 2131165410;
        public static final int rcbtnView = 2131165414;
        public static final int right_bottom_view = 2131165416;
        public static final int splash_ad_view = 2131165447;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int adlogo = 2131099732;
        public static final int bg_detail_btn = 2131099735;
        public static final int bg_install_btn = 2131099736;
        public static final int bg_open_btn = 2131099737;
        public static final int btn_check_off_emui = 2131099738;
        public static final int btn_check_on_emui = 2131099739;
        public static final int btn_check_on_pressed_emui = 2131099740;
        public static final int btn_default_disabled_emui = 2131099741;
        public static final int btn_default_normal_emui = 2131099742;
        public static final int btn_default_pressed_emui = 2131099743;
        public static final int close_24x24 = 2131099752;
        public static final int default_slogan_l = 2131099753;
        public static final int default_slogan_p = 2131099754;
        public static final int detail_bn_normal = 2131099755;
        public static final int detail_bn_pressed = 2131099756;
        public static final int emui_button_select = 2131099759;
        public static final int native_button_rounded_corners_shape = 2131099813;
        public static final int native_flag_rounded_corners_shape = 2131099814;
        public static final int shape_round = 2131099827;
        public static final int shape_round_top = 2131099828;
    }

    public static final class color {
        private color() {
        }

        public static final int colorAccent = 2130968616;
        public static final int colorPrimary = 2130968621;
        public static final int colorPrimaryDark = 2130968622;
        public static final int transparent_background = 2130968754;
    }

    public static final class string {
        private string() {
        }

        public static final int ad_flag = 2131492904;
        public static final int ad_id_native = 2131492905;
        public static final int ad_id_native_small = 2131492906;
        public static final int ad_id_native_video = 2131492907;
        public static final int app_name = 2131492909;
    }

    public static final class xml {
        private xml() {
        }

        public static final int file_paths = 2131689472;
        public static final int network_security_config = 2131689473;
    }

    public static final class style {
        private style() {
        }

        public static final int AppTheme = 2131558408;
        public static final int DialogTransparent = 2131558565;
        public static final int FullScreen = 2131558567;
    }
}
