package com.smaato.sdk.iahb;

public final class R {
    private R() {
    }

    public static final class color {
        public static int smaato_sdk_core_countdown_bg = 2131099764;
        public static int smaato_sdk_core_progressbar_bg = 2131099765;
        public static int smaato_sdk_core_ui_ctrl_almost_white = 2131099766;
        public static int smaato_sdk_core_ui_ctrl_black = 2131099767;
        public static int smaato_sdk_core_ui_ctrl_grey = 2131099768;
        public static int smaato_sdk_core_ui_semitransparent = 2131099769;

        private color() {
        }
    }

    public static final class dimen {
        public static int smaato_sdk_core_activity_countdown_text_size = 2131165346;
        public static int smaato_sdk_core_activity_countdown_width_height = 2131165347;
        public static int smaato_sdk_core_activity_margin = 2131165348;
        public static int smaato_sdk_core_activity_video_progress_bar_height = 2131165349;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int smaato_sdk_core_back = 2131230955;
        public static int smaato_sdk_core_back_disabled = 2131230956;
        public static int smaato_sdk_core_background = 2131230957;
        public static int smaato_sdk_core_browser_bottom_button_layout_bg = 2131230958;
        public static int smaato_sdk_core_browser_progress_bar = 2131230959;
        public static int smaato_sdk_core_browser_top_button_layout_bg = 2131230960;
        public static int smaato_sdk_core_circle_close = 2131230961;
        public static int smaato_sdk_core_close = 2131230962;
        public static int smaato_sdk_core_count_down_bg = 2131230963;
        public static int smaato_sdk_core_forward = 2131230964;
        public static int smaato_sdk_core_forward_disabled = 2131230965;
        public static int smaato_sdk_core_ic_browser_background_selector = 2131230966;
        public static int smaato_sdk_core_ic_browser_backward_selector = 2131230967;
        public static int smaato_sdk_core_ic_browser_forward_selector = 2131230968;
        public static int smaato_sdk_core_ic_browser_secure_connection = 2131230969;
        public static int smaato_sdk_core_lock = 2131230970;
        public static int smaato_sdk_core_open_in_browser = 2131230971;
        public static int smaato_sdk_core_progress_bar = 2131230972;
        public static int smaato_sdk_core_refresh = 2131230973;
        public static int smaato_sdk_core_video_progress_bar = 2131230974;
        public static int smaato_sdk_core_watermark = 2131230975;

        private drawable() {
        }
    }

    public static final class id {
        public static int btnBackward = 2131361874;
        public static int btnClose = 2131361875;
        public static int btnForward = 2131361876;
        public static int btnLayoutBottom = 2131361877;
        public static int btnLayoutTop = 2131361878;
        public static int btnOpenExternal = 2131361879;
        public static int btnRefresh = 2131361880;
        public static int progressBar = 2131362015;
        public static int smaato_sdk_core_progress_view_id = 2131362046;
        public static int tvHostname = 2131362517;
        public static int webView = 2131362532;

        private id() {
        }
    }

    public static final class layout {
        public static int smaato_sdk_core_activity_internal_browser = 2131558464;

        private layout() {
        }
    }

    public static final class string {
        public static int smaato_sdk_core_browser_hostname_content_description = 2131886238;
        public static int smaato_sdk_core_btn_browser_backward_content_description = 2131886239;
        public static int smaato_sdk_core_btn_browser_close_content_description = 2131886240;
        public static int smaato_sdk_core_btn_browser_forward_content_description = 2131886241;
        public static int smaato_sdk_core_btn_browser_open_content_description = 2131886242;
        public static int smaato_sdk_core_btn_browser_refresh_content_description = 2131886243;
        public static int smaato_sdk_core_fullscreen_dimension = 2131886244;
        public static int smaato_sdk_core_no_external_browser_found = 2131886245;

        private string() {
        }
    }

    public static final class style {
        public static int smaato_sdk_core_VideoProgressBar = 2131952012;
        public static int smaato_sdk_core_browserProgressBar = 2131952013;

        private style() {
        }
    }
}
