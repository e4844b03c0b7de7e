package com.weltavan.parfum;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int slide_in_bottom = 2130772018;
        public static int slide_in_left = 2130772019;
        public static int slide_in_right = 2130772020;
        public static int slide_out_bottom = 2130772021;
        public static int slide_out_left = 2130772022;
        public static int slide_out_right = 2130772023;
        public static int slide_out_top = 2130772024;
    }

    public static final class color {
        private color() {}

        public static int black = 2131034145;
        public static int black_10 = 2131034146;
        public static int black_50 = 2131034147;
        public static int primary_button = 2131034899;
        public static int primary_button_50 = 2131034900;
        public static int purple_200 = 2131034909;
        public static int purple_500 = 2131034910;
        public static int purple_700 = 2131034911;
        public static int secondary_button = 2131035257;
        public static int teal_200 = 2131035268;
        public static int teal_700 = 2131035269;
        public static int white = 2131035274;
        public static int wrong_red = 2131035275;
    }

    public static final class dimen {
        private dimen() {}

        public static int fab_margin = 2131100454;
    }

    public static final class drawable {
        private drawable() {}

        public static int app_icon = 2131165305;
        public static int bottom_devider = 2131165308;
        public static int color_cursor = 2131165317;
        public static int ic_app_background = 2131165344;
        public static int ic_back = 2131165346;
        public static int ic_birthday = 2131165347;
        public static int ic_close = 2131165356;
        public static int ic_instagram = 2131165357;
        public static int ic_launcher_background = 2131165359;
        public static int ic_launcher_foreground = 2131165360;
        public static int ic_notification = 2131165368;
        public static int ic_onesignal_default = 2131165369;
        public static int ic_person = 2131165371;
        public static int ic_phone = 2131165372;
        public static int ic_rating = 2131165373;
        public static int ic_sms = 2131165375;
        public static int ic_support = 2131165376;
        public static int ic_tik_tok = 2131165377;
        public static int ic_vk = 2131165378;
        public static int ic_work = 2131165379;
        public static int info_user = 2131165381;
        public static int loading_ellipse = 2131165382;
        public static int notification_image = 2131165450;
        public static int rounded_border_black_10 = 2131165463;
        public static int rounded_border_button = 2131165464;
        public static int rounded_button_8 = 2131165465;
        public static int rounded_button_8_disable = 2131165466;
        public static int welcome_image = 2131165470;
    }

    public static final class font {
        private font() {}

        public static int opensans_bold = 2131230720;
        public static int opensans_extrabold = 2131230721;
        public static int opensans_italic = 2131230722;
        public static int opensans_light = 2131230723;
        public static int opensans_medium = 2131230724;
        public static int opensans_regular = 2131230725;
        public static int opensans_semibold = 2131230726;
    }

    public static final class id {
        private id() {}

        public static int FirstFragment = 2131296261;
        public static int SecondFragment = 2131296269;
        public static int action_FirstFragment_to_SecondFragment = 2131296310;
        public static int action_SecondFragment_to_FirstFragment = 2131296311;
        public static int all_amount = 2131296338;
        public static int barcode_image = 2131296353;
        public static int barcode_number = 2131296354;
        public static int birthday_text = 2131296360;
        public static int button_first = 2131296373;
        public static int button_second = 2131296374;
        public static int circleLoader = 2131296391;
        public static int close_discount_info = 2131296397;
        public static int close_profile = 2131296398;
        public static int code_edit_text = 2131296400;
        public static int create_card = 2131296416;
        public static int date_edit_text = 2131296423;
        public static int fab = 2131296471;
        public static int first_name_text = 2131296477;
        public static int fragment_container = 2131296487;
        public static int full_barcode = 2131296490;
        public static int full_barcode_stack = 2131296491;
        public static int fullname = 2131296492;
        public static int have_account_button = 2131296506;
        public static int have_account_text = 2131296507;
        public static int ic_inst = 2131296517;
        public static int ic_tiktok = 2131296518;
        public static int ic_vk = 2131296519;
        public static int info_button = 2131296531;
        public static int initials = 2131296532;
        public static int last_name_text = 2131296542;
        public static int loaderText = 2131296553;
        public static int logout_button = 2131296555;
        public static int nav_graph = 2131296619;
        public static int nav_host_fragment_content_main1 = 2131296621;
        public static int notificationIcon = 2131296637;
        public static int notificationSwitch = 2131296638;
        public static int notificationText = 2131296639;
        public static int onboarding_progress_button = 2131296648;
        public static int onboarding_progress_close = 2131296649;
        public static int onboarding_progress_stack = 2131296650;
        public static int percentage_10 = 2131296684;
        public static int percentage_15 = 2131296685;
        public static int percentage_20 = 2131296686;
        public static int percentage_5 = 2131296687;
        public static int percentage_7 = 2131296688;
        public static int person_text = 2131296689;
        public static int phone_edit_text = 2131296690;
        public static int phone_text = 2131296691;
        public static int policy_text_profile_view = 2131296711;
        public static int policy_text_view = 2131296712;
        public static int profile_button = 2131296717;
        public static int profile_fullname = 2131296718;
        public static int profile_initials = 2131296719;
        public static int rate_review = 2131296723;
        public static int resend_otp_text = 2131296727;
        public static int sale = 2131296736;
        public static int showBarcodeNumbers = 2131296764;
        public static int skip_button = 2131296770;
        public static int smsIcon = 2131296775;
        public static int smsSwitch = 2131296776;
        public static int smsText = 2131296777;
        public static int support_text = 2131296807;
        public static int switch_layout = 2131296808;
        public static int text_onboarding = 2131296835;
        public static int textview_first = 2131296842;
        public static int textview_second = 2131296843;
        public static int toolbar = 2131296849;
        public static int update_button = 2131296868;
        public static int update_user = 2131296869;
        public static int version_app = 2131296871;
        public static int welcome_stack = 2131296881;
        public static int welcome_title = 2131296882;
        public static int wrong_date_text = 2131296892;
        public static int wrong_text_code = 2131296893;
        public static int wrong_text_phone = 2131296894;
    }

    public static final class layout {
        private layout() {}

        public static int activity_main1 = 2131492892;
        public static int content_main1 = 2131492895;
        public static int discount_info_layout = 2131492912;
        public static int enter_date_layout = 2131492914;
        public static int enter_name_layout = 2131492915;
        public static int enter_otp_code_layout = 2131492916;
        public static int enter_phone_number_onboarding_fragment = 2131492917;
        public static int fragment_first = 2131492918;
        public static int fragment_second = 2131492919;
        public static int home_layout = 2131492920;
        public static int loading_fragment_layout = 2131492923;
        public static int main_layout = 2131492929;
        public static int notification_layout = 2131492978;
        public static int onboarding_layout = 2131492992;
        public static int onboarding_progress_layout = 2131492993;
        public static int onboarding_welcome_layout = 2131492994;
        public static int profile_layout = 2131493004;
        public static int technical_work_layout = 2131493010;
        public static int update_available_layout = 2131493011;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_app = 2131623936;
        public static int ic_app_foreground = 2131623937;
        public static int ic_app_round = 2131623938;
        public static int ic_launcher = 2131623939;
        public static int ic_launcher_round = 2131623940;
    }

    public static final class navigation {
        private navigation() {}

        public static int nav_graph = 2131689472;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131886108;
        public static int first_fragment_label = 2131886201;
        public static int gcm_defaultSenderId = 2131886202;
        public static int google_api_key = 2131886203;
        public static int google_app_id = 2131886204;
        public static int google_crash_reporting_api_key = 2131886205;
        public static int google_storage_bucket = 2131886206;
        public static int lorem_ipsum = 2131886225;
        public static int next = 2131886330;
        public static int previous = 2131886352;
        public static int project_id = 2131886353;
        public static int second_fragment_label = 2131886361;
        public static int title_activity_available_update = 2131886383;
        public static int title_activity_discount_info = 2131886384;
        public static int title_activity_home = 2131886385;
        public static int title_activity_onboarding = 2131886386;
        public static int title_activity_onboarding_progress = 2131886387;
        public static int title_activity_profile = 2131886388;
        public static int title_activity_technical_work = 2131886389;
        public static int title_activity_welcome_onboarding = 2131886390;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 2131951627;
        public static int AppTheme_NoStatusBar = 2131951628;
        public static int Base_Theme_EtibParfum = 2131951707;
        public static int OnboardingBorderButton = 2131951932;
        public static int OnboardingButton = 2131951933;
        public static int Theme_EtibParfum = 2131952185;
        public static int Theme_Welcome_Etibparfum = 2131952264;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;
        public static int remote_config_defaults = 2132082691;
    }
}
