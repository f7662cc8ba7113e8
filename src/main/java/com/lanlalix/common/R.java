package com.lanlalix.common;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int base_arrow_back = 2131230807;
        public static final int bg_ffa800_ffede0 = 2131230917;
        public static final int default_bg_err = 2131230972;
        public static final int dialog_background = 2131230982;
        public static final int dialog_selector_left_grey = 2131230983;
        public static final int dialog_selector_right_blue = 2131230984;
        public static final int dialog_selector_right_red = 2131230985;
        public static final int icon_back = 2131231041;
        public static final int icon_navigation_back = 2131231042;
        public static final int icon_no_content = 2131231043;
        public static final int kprogresshud_spinner = 2131231065;

        private drawable() {
        }
    }

    public static final class id {
        public static final int background = 2131296404;
        public static final int base_back = 2131296424;
        public static final int base_line = 2131296430;
        public static final int base_right = 2131296431;
        public static final int base_right_button = 2131296432;
        public static final int base_right_word = 2131296433;
        public static final int base_title = 2131296434;
        public static final int base_titlebar = 2131296435;
        public static final int cancel = 2131296569;
        public static final int confirm = 2131296643;
        public static final int container = 2131296646;
        public static final int details_label = 2131296688;
        public static final int divider = 2131296705;
        public static final int label = 2131296959;
        public static final int layout_bottom_float = 2131296964;
        public static final int layout_empty = 2131296966;
        public static final int layout_load_error = 2131296969;
        public static final int layout_loading = 2131296970;
        public static final int layout_network_error = 2131296972;
        public static final int layout_network_error_widget = 2131296973;
        public static final int layout_not_found = 2131296974;
        public static final int ok = 2131297178;
        public static final int point = 2131297221;
        public static final int statusbarutil_fake_status_bar_view = 2131297483;
        public static final int statusbarutil_translucent_view = 2131297484;
        public static final int toast = 2131297561;
        public static final int tv_check_network = 2131297616;
        public static final int tv_float = 2131297641;
        public static final int view_stub_bottom_float = 2131297760;
        public static final int view_stub_empty = 2131297761;
        public static final int view_stub_hint = 2131297762;
        public static final int view_stub_load_error = 2131297763;
        public static final int view_stub_loading = 2131297764;
        public static final int view_stub_network_error = 2131297765;
        public static final int view_stub_network_error_widget = 2131297766;
        public static final int view_stub_not_found = 2131297767;

        private id() {
        }
    }

    public static final class string {
        public static final int cancel = 2131755146;
        public static final int confirm = 2131755179;
        public static final int default_progress_text = 2131755180;
        public static final int ok = 2131755342;
        public static final int pointMessage = 2131755359;
        public static final int sure = 2131755580;

        private string() {
        }
    }

    public static final class style {
        public static final int Animation_Bottom_Dialog = 2131820552;
        public static final int DialogStyle = 2131820830;
        public static final int bottom_dialog = 2131821593;
        public static final int dialogAnimBounce = 2131821598;
        public static final int divider_horizontal = 2131821600;
        public static final int divider_vertical = 2131821601;

        private style() {
        }
    }

    public static final class layout {
        public static final int dialog = 2131492993;
        public static final int kprogresshud_hud = 2131493115;
        public static final int layout_status_controller_layout = 2131493141;
        public static final int layout_title_base = 2131493144;
        public static final int widget_ui_status__widget_float = 2131493264;
        public static final int widget_ui_status_network_error_widget = 2131493265;

        private layout() {
        }
    }

    public static final class color {
        public static final int common_color_black = 2131099827;
        public static final int common_color_black_5 = 2131099828;
        public static final int common_color_ccc = 2131099829;
        public static final int common_color_deep_grey = 2131099830;
        public static final int common_color_grey1 = 2131099831;
        public static final int common_color_light_grey = 2131099832;
        public static final int common_color_light_grey1 = 2131099833;
        public static final int common_color_white = 2131099834;
        public static final int color_225CF0 = 2131099740;
        public static final int color_3D96FF = 2131099749;
        public static final int line_color = 2131099896;

        private color() {
        }
    }

    public static final class dimen {
        public static final int fab_margin = 2131165360;
        public static final int margin_015 = 2131165530;
        public static final int margin_05 = 2131165531;
        public static final int margin_075 = 2131165532;
        public static final int margin_1 = 2131165533;
        public static final int margin_10 = 2131165534;
        public static final int margin_100 = 2131165535;
        public static final int margin_104 = 2131165536;
        public static final int margin_108 = 2131165538;
        public static final int margin_11 = 2131165539;
        public static final int margin_110 = 2131165540;
        public static final int margin_113 = 2131165541;
        public static final int margin_116 = 2131165543;
        public static final int margin_118 = 2131165544;
        public static final int margin_12 = 2131165545;
        public static final int margin_122 = 2131165547;
        public static final int margin_124 = 2131165548;
        public static final int margin_125 = 2131165549;
        public static final int margin_128 = 2131165550;
        public static final int margin_13 = 2131165551;
        public static final int margin_130 = 2131165552;
        public static final int margin_136 = 2131165553;
        public static final int margin_137 = 2131165554;
        public static final int margin_14 = 2131165555;
        public static final int margin_140 = 2131165556;
        public static final int margin_142 = 2131165557;
        public static final int margin_144 = 2131165558;
        public static final int margin_15 = 2131165559;
        public static final int margin_150 = 2131165560;
        public static final int margin_154 = 2131165561;
        public static final int margin_16 = 2131165562;
        public static final int margin_160 = 2131165563;
        public static final int margin_165 = 2131165564;
        public static final int margin_17 = 2131165565;
        public static final int margin_170 = 2131165566;
        public static final int margin_171 = 2131165567;
        public static final int margin_172 = 2131165568;
        public static final int margin_173 = 2131165569;
        public static final int margin_174 = 2131165570;
        public static final int margin_175 = 2131165571;
        public static final int margin_176 = 2131165572;
        public static final int margin_177 = 2131165573;
        public static final int margin_178 = 2131165574;
        public static final int margin_179 = 2131165575;
        public static final int margin_18 = 2131165576;
        public static final int margin_180 = 2131165577;
        public static final int margin_19 = 2131165579;
        public static final int margin_192 = 2131165580;
        public static final int margin_195 = 2131165581;
        public static final int margin_2 = 2131165582;
        public static final int margin_20 = 2131165583;
        public static final int margin_200 = 2131165584;
        public static final int margin_21 = 2131165585;
        public static final int margin_210 = 2131165586;
        public static final int margin_215 = 2131165587;
        public static final int margin_22 = 2131165588;
        public static final int margin_220 = 2131165589;
        public static final int margin_222 = 2131165590;
        public static final int margin_226 = 2131165591;
        public static final int margin_227 = 2131165592;
        public static final int margin_228 = 2131165593;
        public static final int margin_229 = 2131165594;
        public static final int margin_23 = 2131165595;
        public static final int margin_230 = 2131165596;
        public static final int margin_236 = 2131165597;
        public static final int margin_239 = 2131165598;
        public static final int margin_24 = 2131165599;
        public static final int margin_240 = 2131165600;
        public static final int margin_25 = 2131165601;
        public static final int margin_250 = 2131165602;
        public static final int margin_26 = 2131165603;
        public static final int margin_260 = 2131165604;
        public static final int margin_264 = 2131165605;
        public static final int margin_270 = 2131165607;
        public static final int margin_28 = 2131165608;
        public static final int margin_29 = 2131165610;
        public static final int margin_2_5 = 2131165611;
        public static final int margin_3 = 2131165612;
        public static final int margin_30 = 2131165613;
        public static final int margin_300 = 2131165614;
        public static final int margin_32 = 2131165615;
        public static final int margin_320 = 2131165616;
        public static final int margin_34 = 2131165617;
        public static final int margin_346 = 2131165618;
        public static final int margin_35 = 2131165619;
        public static final int margin_350 = 2131165620;
        public static final int margin_36 = 2131165621;
        public static final int margin_37 = 2131165622;
        public static final int margin_38 = 2131165623;
        public static final int margin_39 = 2131165624;
        public static final int margin_4 = 2131165625;
        public static final int margin_40 = 2131165626;
        public static final int margin_400 = 2131165627;
        public static final int margin_41 = 2131165628;
        public static final int margin_42 = 2131165629;
        public static final int margin_44 = 2131165630;
        public static final int margin_45 = 2131165631;
        public static final int margin_46 = 2131165632;
        public static final int margin_47 = 2131165633;
        public static final int margin_48 = 2131165634;
        public static final int margin_49 = 2131165635;
        public static final int margin_5 = 2131165636;
        public static final int margin_50 = 2131165637;
        public static final int margin_52 = 2131165638;
        public static final int margin_53 = 2131165639;
        public static final int margin_54 = 2131165640;
        public static final int margin_55 = 2131165641;
        public static final int margin_56 = 2131165642;
        public static final int margin_58 = 2131165643;
        public static final int margin_59 = 2131165644;
        public static final int margin_6 = 2131165645;
        public static final int margin_60 = 2131165646;
        public static final int margin_62 = 2131165647;
        public static final int margin_64 = 2131165648;
        public static final int margin_65 = 2131165649;
        public static final int margin_66 = 2131165650;
        public static final int margin_67 = 2131165651;
        public static final int margin_68 = 2131165652;
        public static final int margin_7 = 2131165653;
        public static final int margin_70 = 2131165654;
        public static final int margin_72 = 2131165655;
        public static final int margin_74 = 2131165656;
        public static final int margin_75 = 2131165657;
        public static final int margin_8 = 2131165658;
        public static final int margin_80 = 2131165659;
        public static final int margin_81 = 2131165660;
        public static final int margin_84 = 2131165661;
        public static final int margin_85 = 2131165662;
        public static final int margin_88 = 2131165663;
        public static final int margin_9 = 2131165664;
        public static final int margin_90 = 2131165665;
        public static final int margin_96 = 2131165667;
        public static final int margin_left_6 = 2131165668;
        public static final int pickerview_textsize = 2131165916;
        public static final int pickerview_topbar_btn_textsize = 2131165917;
        public static final int pickerview_topbar_height = 2131165918;
        public static final int pickerview_topbar_padding = 2131165919;
        public static final int pickerview_topbar_title_textsize = 2131165920;

        private dimen() {
        }
    }

    public static final class anim {
        public static final int bottom_dialog_enter = 2130771985;
        public static final int bottom_dialog_exit = 2130771986;
        public static final int modal_in = 2130772011;
        public static final int modal_out = 2130772012;

        private anim() {
        }
    }
}
