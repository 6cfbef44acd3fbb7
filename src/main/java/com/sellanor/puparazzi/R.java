package com.sellanor.puparazzi;

public final class R {

    public static final class drawable {
        public static int border_white = 2131165306;
        public static int bronze_medal = 2131165307;
        public static int dialog_background = 2131165321;
        public static int gold_medal = 2131165322;
        public static int gradient_blue = 2131165323;
        public static int ic_launcher_background = 2131165334;
        public static int ic_launcher_foreground = 2131165335;
        public static int icon_filter = 2131165344;
        public static int icon_photo = 2131165345;
        public static int icon_submit = 2131165346;
        public static int puparazzititle = 2131165420;
        public static int silver_medal = 2131165421;

        private drawable() {
        }
    }

    public static final class string {
        public static int _10_captures = 2131820544;
        public static int _25_captures = 2131820545;
        public static int _40_captures = 2131820546;
        public static int about = 2131820574;
        public static int already_captured = 2131820575;
        public static int analyzing = 2131820576;
        public static int app_name = 2131820578;
        public static int breed_capture_image = 2131820586;
        public static int breed_captured = 2131820587;
        public static int breed_illustration = 2131820588;
        public static int breed_thumbnail = 2131820589;
        public static int bronze = 2131820590;
        public static int bronze_medal = 2131820591;
        public static int camera_permission_denied_cannot_proceed = 2131820599;
        public static int cancel = 2131820600;
        public static int capture = 2131820601;
        public static int captured = 2131820602;
        public static int captured_breeds_count = 2131820603;
        public static int captured_breeds_count1 = 2131820604;
        public static int captured_breeds_none = 2131820605;
        public static int close = 2131820610;
        public static int gold = 2131820616;
        public static int gold_medal = 2131820617;
        public static int great_job = 2131820618;
        public static int highlight_reel = 2131820620;
        public static int identifying_breed = 2131820622;
        public static int image_preview = 2131820623;
        public static int not_captured = 2131820725;
        public static int not_recognized = 2131820726;
        public static int open_camera = 2131820727;
        public static int privacy_policy = 2131820733;
        public static int process_1 = 2131820734;
        public static int process_2 = 2131820735;
        public static int process_3 = 2131820736;
        public static int puparazzi_title = 2131820737;
        public static int recognition_error = 2131820738;
        public static int retake = 2131820739;
        public static int silver = 2131820746;
        public static int silver_medal = 2131820747;
        public static int submit = 2131820749;
        public static int terms_of_service = 2131820750;
        public static int too_many_requests = 2131820751;
        public static int try_again = 2131820752;
        public static int woof = 2131820753;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_Puparazzi = 2131886200;
        public static int Theme_Puparazzi = 2131886706;

        private style() {
        }
    }

    public static final class layout {
        public static int activity_about = 2131427356;
        public static int activity_camera = 2131427357;
        public static int activity_highlight_reel = 2131427358;
        public static int activity_main = 2131427359;
        public static int activity_preview = 2131427360;
        public static int dialog_breedcapture = 2131427377;
        public static int dialog_result = 2131427378;
        public static int fragment_breed_list = 2131427379;
        public static int item_breed = 2131427382;

        private layout() {
        }
    }

    public static final class raw {
        public static int applause = 2131755008;
        public static int bark = 2131755009;
        public static int confetti = 2131755010;
        public static int growl = 2131755011;
        public static int highlightreel = 2131755012;
        public static int spinner = 2131755013;

        private raw() {
        }
    }

    public static final class id {
        public static int about = 2131230734;
        public static int action_about = 2131230772;
        public static int button_cancel = 2131230822;
        public static int button_cancel_capture = 2131230823;
        public static int button_capture = 2131230824;
        public static int button_close = 2131230825;
        public static int button_filter_menu = 2131230826;
        public static int button_highlight_reel = 2131230827;
        public static int button_privacy_policy = 2131230828;
        public static int button_submit = 2131230829;
        public static int button_terms = 2131230830;
        public static int card = 2131230834;
        public static int fab_camera = 2131230918;
        public static int filter_all = 2131230927;
        public static int filter_captured = 2131230928;
        public static int filter_not_captured = 2131230929;
        public static int frame_content = 2131230940;
        public static int image_breed = 2131230966;
        public static int image_capture = 2131230967;
        public static int image_card = 2131230968;
        public static int image_result = 2131230969;
        public static int image_slideshow = 2131230970;
        public static int image_view_bronze = 2131230971;
        public static int image_view_gold = 2131230972;
        public static int image_view_preview = 2131230973;
        public static int image_view_silver = 2131230974;
        public static int layout_bottom = 2131230987;
        public static int layout_capture_buttons = 2131230988;
        public static int layout_confirmation = 2131230989;
        public static int layout_content = 2131230990;
        public static int layout_status_bar = 2131230991;
        public static int lottie_animation = 2131231000;
        public static int lottie_confetti = 2131231001;
        public static int main = 2131231004;
        public static int material_toolbar = 2131231028;
        public static int recycler_view = 2131231124;
        public static int text_capture_date = 2131231220;
        public static int text_message = 2131231224;
        public static int text_title = 2131231225;
        public static int text_view_breed = 2131231226;
        public static int text_view_captured_status = 2131231227;
        public static int view_background = 2131231256;
        public static int view_finder = 2131231257;

        private id() {
        }
    }

    public static final class anim {
        public static int slide_in_bounce = 2130772012;

        private anim() {
        }
    }

    public static final class menu {
        public static int filter_menu = 2131558400;
        public static int toolbar_menu = 2131558401;

        private menu() {
        }
    }

    public static final class color {
        public static int black = 2131034145;
        public static int blue = 2131034146;
        public static int darkgray = 2131034161;
        public static int white = 2131034858;

        private color() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;
        public static int network_security_config = 2132017154;

        private xml() {
        }
    }

    private R() {
    }
}
