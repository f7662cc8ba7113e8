package com.common.widget;

public final class R {
  private R() {}

  public static final class anim {
    public static final int pickerview_dialog_scale_in = 2130772024;

    public static final int pickerview_dialog_scale_out = 2130772025;

    public static final int pickerview_slide_in_bottom = 2130772026;

    public static final int pickerview_slide_out_bottom = 2130772027;

    private anim() {}
  }

  public static final class array {
    public static final int choose_picture = 2130903042;

    public static final int choose_picture_2 = 2130903043;

    public static final int rainbow = 2130903044;

    private array() {}
  }

  public static final class attr {
    public static final int TextColor = 2130968578;

    public static final int TextSize = 2130968579;

    public static final int canLoop = 2130968721;

    public static final int cellBg = 2130968740;

    public static final int cellTextColor = 2130968741;

    public static final int cellTextSize = 2130968742;

    public static final int civ_border_color = 2130968785;

    public static final int civ_border_overlay = 2130968786;

    public static final int civ_border_width = 2130968787;

    public static final int civ_fill_color = 2130968788;

    public static final int edTextMaxInputLength = 2130968969;

    public static final int edTextWidth = 2130968970;

    public static final int expansion_expanded = 2130969009;

    public static final int expansion_headerIndicator = 2130969010;

    public static final int expansion_headerIndicatorRotationCollapsed = 2130969011;

    public static final int expansion_headerIndicatorRotationExpanded = 2130969012;

    public static final int expansion_layout = 2130969013;

    public static final int expansion_openOnlyOne = 2130969014;

    public static final int expansion_toggleOnClick = 2130969015;

    public static final int indicatorAlign = 2130969135;

    public static final int indicatorPaddingBottom = 2130969140;

    public static final int indicatorPaddingLeft = 2130969141;

    public static final int indicatorPaddingRight = 2130969142;

    public static final int indicatorPaddingTop = 2130969143;

    public static final int isNewAdd = 2130969150;

    public static final int middle_page_cover = 2130969343;

    public static final int mnPsw_background_color = 2130969350;

    public static final int mnPsw_border_color = 2130969351;

    public static final int mnPsw_border_radius = 2130969352;

    public static final int mnPsw_border_selected_color = 2130969353;

    public static final int mnPsw_border_width = 2130969354;

    public static final int mnPsw_cover_bitmap_id = 2130969355;

    public static final int mnPsw_cover_bitmap_width = 2130969356;

    public static final int mnPsw_cover_circle_color = 2130969357;

    public static final int mnPsw_cover_circle_radius = 2130969358;

    public static final int mnPsw_cover_text = 2130969359;

    public static final int mnPsw_item_margin = 2130969360;

    public static final int mnPsw_mode = 2130969361;

    public static final int mnPsw_style = 2130969362;

    public static final int mnPsw_text_color = 2130969363;

    public static final int open_mz_mode = 2130969426;

    public static final int picker_view_dividerColor = 2130969452;

    public static final int picker_view_gravity = 2130969453;

    public static final int picker_view_lineSpacingMultiplier = 2130969454;

    public static final int picker_view_textColorCenter = 2130969455;

    public static final int picker_view_textColorOut = 2130969456;

    public static final int picker_view_textSize = 2130969457;

    public static final int qrcv_animTime = 2130969489;

    public static final int qrcv_barCodeTipText = 2130969490;

    public static final int qrcv_barcodeRectHeight = 2130969491;

    public static final int qrcv_borderColor = 2130969492;

    public static final int qrcv_borderSize = 2130969493;

    public static final int qrcv_cornerColor = 2130969494;

    public static final int qrcv_cornerDisplayType = 2130969495;

    public static final int qrcv_cornerLength = 2130969496;

    public static final int qrcv_cornerSize = 2130969497;

    public static final int qrcv_customGridScanLineDrawable = 2130969498;

    public static final int qrcv_customScanLineDrawable = 2130969499;

    public static final int qrcv_isAutoZoom = 2130969500;

    public static final int qrcv_isBarcode = 2130969501;

    public static final int qrcv_isOnlyDecodeScanBoxArea = 2130969502;

    public static final int qrcv_isScanLineReverse = 2130969503;

    public static final int qrcv_isShowDefaultGridScanLineDrawable = 2130969504;

    public static final int qrcv_isShowDefaultScanLineDrawable = 2130969505;

    public static final int qrcv_isShowLocationPoint = 2130969506;

    public static final int qrcv_isShowTipBackground = 2130969507;

    public static final int qrcv_isShowTipTextAsSingleLine = 2130969508;

    public static final int qrcv_isTipTextBelowRect = 2130969509;

    public static final int qrcv_maskColor = 2130969510;

    public static final int qrcv_qrCodeTipText = 2130969511;

    public static final int qrcv_rectWidth = 2130969512;

    public static final int qrcv_scanLineColor = 2130969513;

    public static final int qrcv_scanLineMargin = 2130969514;

    public static final int qrcv_scanLineSize = 2130969515;

    public static final int qrcv_tipBackgroundColor = 2130969516;

    public static final int qrcv_tipTextColor = 2130969517;

    public static final int qrcv_tipTextMargin = 2130969518;

    public static final int qrcv_tipTextSize = 2130969519;

    public static final int qrcv_toolbarHeight = 2130969520;

    public static final int qrcv_topOffset = 2130969521;

    public static final int qrcv_verticalBias = 2130969522;

    public static final int rsb_gravity = 2130969553;

    public static final int rsb_indicator_arrow_size = 2130969554;

    public static final int rsb_indicator_background_color = 2130969555;

    public static final int rsb_indicator_drawable = 2130969556;

    public static final int rsb_indicator_height = 2130969557;

    public static final int rsb_indicator_margin = 2130969558;

    public static final int rsb_indicator_padding_bottom = 2130969559;

    public static final int rsb_indicator_padding_left = 2130969560;

    public static final int rsb_indicator_padding_right = 2130969561;

    public static final int rsb_indicator_padding_top = 2130969562;

    public static final int rsb_indicator_radius = 2130969563;

    public static final int rsb_indicator_show_mode = 2130969564;

    public static final int rsb_indicator_text_color = 2130969565;

    public static final int rsb_indicator_text_orientation = 2130969566;

    public static final int rsb_indicator_text_size = 2130969567;

    public static final int rsb_indicator_width = 2130969568;

    public static final int rsb_max = 2130969569;

    public static final int rsb_min = 2130969570;

    public static final int rsb_min_interval = 2130969571;

    public static final int rsb_mode = 2130969572;

    public static final int rsb_orientation = 2130969573;

    public static final int rsb_progress_color = 2130969574;

    public static final int rsb_progress_default_color = 2130969575;

    public static final int rsb_progress_drawable = 2130969576;

    public static final int rsb_progress_drawable_default = 2130969577;

    public static final int rsb_progress_height = 2130969578;

    public static final int rsb_progress_radius = 2130969579;

    public static final int rsb_step_auto_bonding = 2130969580;

    public static final int rsb_step_color = 2130969581;

    public static final int rsb_step_drawable = 2130969582;

    public static final int rsb_step_height = 2130969583;

    public static final int rsb_step_radius = 2130969584;

    public static final int rsb_step_width = 2130969585;

    public static final int rsb_steps = 2130969586;

    public static final int rsb_thumb_drawable = 2130969587;

    public static final int rsb_thumb_height = 2130969588;

    public static final int rsb_thumb_inactivated_drawable = 2130969589;

    public static final int rsb_thumb_scale_ratio = 2130969590;

    public static final int rsb_thumb_width = 2130969591;

    public static final int rsb_tick_mark_gravity = 2130969592;

    public static final int rsb_tick_mark_in_range_text_color = 2130969593;

    public static final int rsb_tick_mark_layout_gravity = 2130969594;

    public static final int rsb_tick_mark_mode = 2130969595;

    public static final int rsb_tick_mark_number = 2130969596;

    public static final int rsb_tick_mark_orientation = 2130969597;

    public static final int rsb_tick_mark_text_array = 2130969598;

    public static final int rsb_tick_mark_text_color = 2130969599;

    public static final int rsb_tick_mark_text_margin = 2130969600;

    public static final int rsb_tick_mark_text_size = 2130969601;

    public static final int sb_background = 2130969603;

    public static final int sb_border_width = 2130969604;

    public static final int sb_button_color = 2130969605;

    public static final int sb_checked = 2130969606;

    public static final int sb_checked_color = 2130969607;

    public static final int sb_checkline_color = 2130969608;

    public static final int sb_checkline_width = 2130969609;

    public static final int sb_effect_duration = 2130969610;

    public static final int sb_enable_effect = 2130969611;

    public static final int sb_shadow_color = 2130969616;

    public static final int sb_shadow_effect = 2130969617;

    public static final int sb_shadow_offset = 2130969618;

    public static final int sb_shadow_radius = 2130969619;

    public static final int sb_show_indicator = 2130969620;

    public static final int sb_uncheck_color = 2130969621;

    public static final int sb_uncheckcircle_color = 2130969622;

    public static final int sb_uncheckcircle_radius = 2130969623;

    public static final int sb_uncheckcircle_width = 2130969624;

    public static final int tVHorizontalSpace = 2130969815;

    public static final int tVVerticalSpace = 2130969816;

    public static final int tVViewClickBackColor = 2130969817;

    public static final int tVViewClickTextColor = 2130969818;

    public static final int tVViewDefuBackColor = 2130969819;

    public static final int tVViewDefuTextColor = 2130969820;

    public static final int tVViewPaddingRight = 2130969821;

    public static final int tVViewTextHeight = 2130969822;

    public static final int tVViewTextSize = 2130969823;

    public static final int tViewPaddingLeft = 2130969824;

    public static final int tvAddTextWidth = 2130969993;

    public static final int tv_single_choose = 2130969994;

    public static final int viewBg = 2130970009;

    private attr() {}
  }

  public static final class color {
    public static final int colorAccent = 2131099718;

    public static final int colorPrimary = 2131099719;

    public static final int colorPrimaryDark = 2131099720;

    public static final int color_000000 = 2131099721;

    public static final int color_141414 = 2131099732;

    public static final int color_181818 = 2131099734;

    public static final int color_225CF0 = 2131099740;

    public static final int color_333333 = 2131099747;

    public static final int color_3D96FF = 2131099749;

    public static final int color_55999999 = 2131099758;

    public static final int color_666666 = 2131099764;

    public static final int color_898993 = 2131099768;

    public static final int color_8C8C8C = 2131099769;

    public static final int color_999999 = 2131099777;

    public static final int color_D7B172 = 2131099780;

    public static final int color_E2C7B6 = 2131099781;

    public static final int color_EAC899 = 2131099782;

    public static final int color_F4F4F4 = 2131099783;

    public static final int color_F6CFB8 = 2131099784;

    public static final int color_bdbdc3 = 2131099791;

    public static final int color_cccccc = 2131099793;

    public static final int color_ffffff = 2131099824;

    public static final int common_color_black = 2131099827;

    public static final int common_color_black_5 = 2131099828;

    public static final int common_color_ccc = 2131099829;

    public static final int common_color_deep_grey = 2131099830;

    public static final int common_color_grey1 = 2131099831;

    public static final int common_color_light_grey = 2131099832;

    public static final int common_color_light_grey1 = 2131099833;

    public static final int common_color_white = 2131099834;

    public static final int line_color = 2131099896;

    public static final int rsbColorSeekBarDefault = 2131100380;

    public static final int rsbColorThumbBorder = 2131100381;

    public static final int rsbColorThumbDefault = 2131100382;

    public static final int rsbColorThumbPressed = 2131100383;

    public static final int transparent = 2131100402;

    private color() {}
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

    private dimen() {}
  }

  public static final class drawable {
    public static final int bg_btn_with_corner = 2131230905;

    public static final int cursor_drawable = 2131230971;

    public static final int icon_secure_keyboard = 2131231044;

    public static final int indicator_normal = 2131231045;

    public static final int indicator_selected = 2131231048;

    public static final int keyboard_delete = 2131231064;

    public static final int rectanger_co50_solid_grayf7f7f7 = 2131231127;

    public static final int rectanger_co50_solid_zie9e1f6 = 2131231128;

    public static final int rsb_default_thumb = 2131231133;

    public static final int view_click = 2131231275;

    private drawable() {}
  }

  public static final class id {
    public static final int Bitmap = 2131296263;

    public static final int Circle = 2131296265;

    public static final int OriginalText = 2131296272;

    public static final int StyleDefault = 2131296279;

    public static final int StyleOneself = 2131296280;

    public static final int StyleUnderLine = 2131296281;

    public static final int Text = 2131296284;

    public static final int alwaysHide = 2131296375;

    public static final int alwaysShow = 2131296376;

    public static final int alwaysShowAfterTouch = 2131296377;

    public static final int banner_indicator_container = 2131296412;

    public static final int bgaqrcode_camera_preview = 2131296534;

    public static final int bottom = 2131296538;

    public static final int btnCancel = 2131296559;

    public static final int btnSubmit = 2131296560;

    public static final int center = 2131296577;

    public static final int content_container = 2131296649;

    public static final int day = 2131296674;

    public static final int horizontal = 2131296817;

    public static final int hour = 2131296821;

    public static final int indicator_container = 2131296846;

    public static final int inside = 2131296853;

    public static final int key0 = 2131296948;

    public static final int key1 = 2131296949;

    public static final int key2 = 2131296950;

    public static final int key3 = 2131296951;

    public static final int key4 = 2131296952;

    public static final int key5 = 2131296953;

    public static final int key6 = 2131296954;

    public static final int key7 = 2131296955;

    public static final int key8 = 2131296956;

    public static final int key9 = 2131296957;

    public static final int key_del = 2131296958;

    public static final int left = 2131296978;

    public static final int min = 2131297079;

    public static final int month = 2131297085;

    public static final int mzbanner_vp = 2131297124;

    public static final int number = 2131297174;

    public static final int options1 = 2131297185;

    public static final int options2 = 2131297186;

    public static final int options3 = 2131297187;

    public static final int optionspicker = 2131297188;

    public static final int other = 2131297189;

    public static final int outmost_container = 2131297192;

    public static final int range = 2131297294;

    public static final int right = 2131297306;

    public static final int rv_topbar = 2131297361;

    public static final int scroll_view = 2131297376;

    public static final int second = 2131297392;

    public static final int showWhenTouch = 2131297418;

    public static final int single = 2131297422;

    public static final int timepicker = 2131297547;

    public static final int title_container = 2131297553;

    public static final int top = 2131297579;

    public static final int tvTitle = 2131297603;

    public static final int vertical = 2131297730;

    public static final int wrap_content = 2131297790;

    public static final int year = 2131297807;

    private id() {}
  }

  public static final class integer {
    public static final int animation_default_duration = 2131361794;

    private integer() {}
  }

  public static final class layout {
    public static final int include_pickerview_topbar = 2131493030;

    public static final int layout_basepickerview = 2131493121;

    public static final int layout_keyboard = 2131493132;

    public static final int mz_banner_effect_layout = 2131493196;

    public static final int mz_banner_normal_layout = 2131493197;

    public static final int pager_navigator_layout = 2131493213;

    public static final int pager_navigator_layout_no_scroll = 2131493214;

    public static final int pickerview_options = 2131493215;

    public static final int pickerview_time = 2131493216;

    private layout() {}
  }

  public static final class string {
    public static final int android_auto_update_dialog_checking = 2131755065;

    public static final int android_auto_update_download_progress = 2131755066;

    public static final int android_auto_update_toast_no_new_update = 2131755067;

    public static final int brvah_load_complete = 2131755142;

    public static final int brvah_load_end = 2131755143;

    public static final int brvah_load_failed = 2131755144;

    public static final int brvah_loading = 2131755145;

    public static final int need_camera_tips = 2131755332;

    public static final int need_permission_tips = 2131755333;

    public static final int need_write_tips = 2131755334;

    public static final int pickerview_cancel = 2131755351;

    public static final int pickerview_day = 2131755352;

    public static final int pickerview_hours = 2131755353;

    public static final int pickerview_minutes = 2131755354;

    public static final int pickerview_month = 2131755355;

    public static final int pickerview_seconds = 2131755356;

    public static final int pickerview_submit = 2131755357;

    public static final int pickerview_year = 2131755358;

    private string() {}
  }

  public static final class style {
    public static final int AppTheme = 2131820553;

    public static final int DialogActivity = 2131820829;

    public static final int DialogStyle = 2131820830;

    public static final int custom_dialog2 = 2131821595;

    public static final int dialog_bottom = 2131821599;

    public static final int pickerview_dialogAnim = 2131821606;

    private style() {}
  }

  public static final class styleable {
    public static final int CircleImageView_civ_border_color = 0x00000000;

    public static final int CircleImageView_civ_border_overlay = 0x00000001;

    public static final int CircleImageView_civ_border_width = 0x00000002;

    public static final int CircleImageView_civ_fill_color = 0x00000003;

    public static final int CountDownView_TextColor = 0x00000000;

    public static final int CountDownView_TextSize = 0x00000001;

    public static final int CountDownView_cellBg = 0x00000002;

    public static final int CountDownView_cellTextColor = 0x00000003;

    public static final int CountDownView_cellTextSize = 0x00000004;

    public static final int CountDownView_viewBg = 0x00000005;

    public static final int ExpansionHeader_expansion_headerIndicator = 0x00000000;

    public static final int ExpansionHeader_expansion_headerIndicatorRotationCollapsed = 0x00000001;

    public static final int ExpansionHeader_expansion_headerIndicatorRotationExpanded = 0x00000002;

    public static final int ExpansionHeader_expansion_layout = 0x00000003;

    public static final int ExpansionHeader_expansion_toggleOnClick = 0x00000004;

    public static final int ExpansionLayout_expansion_expanded = 0x00000000;

    public static final int ExpansionsViewGroupConstraintLayout_expansion_openOnlyOne = 0x00000000;

    public static final int ExpansionsViewGroupFrameLayout_expansion_openOnlyOne = 0x00000000;

    public static final int ExpansionsViewGroupLinearLayout_expansion_openOnlyOne = 0x00000000;

    public static final int ExpansionsViewGroupRelativeLayout_expansion_openOnlyOne = 0x00000000;

    public static final int LabelLayoutView_edTextMaxInputLength = 0x00000000;

    public static final int LabelLayoutView_edTextWidth = 0x00000001;

    public static final int LabelLayoutView_isNewAdd = 0x00000002;

    public static final int LabelLayoutView_tVHorizontalSpace = 0x00000003;

    public static final int LabelLayoutView_tVVerticalSpace = 0x00000004;

    public static final int LabelLayoutView_tVViewClickBackColor = 0x00000005;

    public static final int LabelLayoutView_tVViewClickTextColor = 0x00000006;

    public static final int LabelLayoutView_tVViewDefuBackColor = 0x00000007;

    public static final int LabelLayoutView_tVViewDefuTextColor = 0x00000008;

    public static final int LabelLayoutView_tVViewPaddingRight = 0x00000009;

    public static final int LabelLayoutView_tVViewTextHeight = 0x0000000a;

    public static final int LabelLayoutView_tVViewTextSize = 0x0000000b;

    public static final int LabelLayoutView_tViewPaddingLeft = 0x0000000c;

    public static final int LabelLayoutView_tvAddTextWidth = 0x0000000d;

    public static final int LabelLayoutView_tv_single_choose = 0x0000000e;

    public static final int MNPasswordEditText_mnPsw_background_color = 0x00000000;

    public static final int MNPasswordEditText_mnPsw_border_color = 0x00000001;

    public static final int MNPasswordEditText_mnPsw_border_radius = 0x00000002;

    public static final int MNPasswordEditText_mnPsw_border_selected_color = 0x00000003;

    public static final int MNPasswordEditText_mnPsw_border_width = 0x00000004;

    public static final int MNPasswordEditText_mnPsw_cover_bitmap_id = 0x00000005;

    public static final int MNPasswordEditText_mnPsw_cover_bitmap_width = 0x00000006;

    public static final int MNPasswordEditText_mnPsw_cover_circle_color = 0x00000007;

    public static final int MNPasswordEditText_mnPsw_cover_circle_radius = 0x00000008;

    public static final int MNPasswordEditText_mnPsw_cover_text = 0x00000009;

    public static final int MNPasswordEditText_mnPsw_item_margin = 0x0000000a;

    public static final int MNPasswordEditText_mnPsw_mode = 0x0000000b;

    public static final int MNPasswordEditText_mnPsw_style = 0x0000000c;

    public static final int MNPasswordEditText_mnPsw_text_color = 0x0000000d;

    public static final int MZBannerView_canLoop = 0x00000000;

    public static final int MZBannerView_indicatorAlign = 0x00000001;

    public static final int MZBannerView_indicatorPaddingBottom = 0x00000002;

    public static final int MZBannerView_indicatorPaddingLeft = 0x00000003;

    public static final int MZBannerView_indicatorPaddingRight = 0x00000004;

    public static final int MZBannerView_indicatorPaddingTop = 0x00000005;

    public static final int MZBannerView_middle_page_cover = 0x00000006;

    public static final int MZBannerView_open_mz_mode = 0x00000007;

    public static final int PickerView_picker_view_dividerColor = 0x00000000;

    public static final int PickerView_picker_view_gravity = 0x00000001;

    public static final int PickerView_picker_view_lineSpacingMultiplier = 0x00000002;

    public static final int PickerView_picker_view_textColorCenter = 0x00000003;

    public static final int PickerView_picker_view_textColorOut = 0x00000004;

    public static final int PickerView_picker_view_textSize = 0x00000005;

    public static final int QRCodeView_qrcv_animTime = 0x00000000;

    public static final int QRCodeView_qrcv_barCodeTipText = 0x00000001;

    public static final int QRCodeView_qrcv_barcodeRectHeight = 0x00000002;

    public static final int QRCodeView_qrcv_borderColor = 0x00000003;

    public static final int QRCodeView_qrcv_borderSize = 0x00000004;

    public static final int QRCodeView_qrcv_cornerColor = 0x00000005;

    public static final int QRCodeView_qrcv_cornerDisplayType = 0x00000006;

    public static final int QRCodeView_qrcv_cornerLength = 0x00000007;

    public static final int QRCodeView_qrcv_cornerSize = 0x00000008;

    public static final int QRCodeView_qrcv_customGridScanLineDrawable = 0x00000009;

    public static final int QRCodeView_qrcv_customScanLineDrawable = 0x0000000a;

    public static final int QRCodeView_qrcv_isAutoZoom = 0x0000000b;

    public static final int QRCodeView_qrcv_isBarcode = 0x0000000c;

    public static final int QRCodeView_qrcv_isOnlyDecodeScanBoxArea = 0x0000000d;

    public static final int QRCodeView_qrcv_isScanLineReverse = 0x0000000e;

    public static final int QRCodeView_qrcv_isShowDefaultGridScanLineDrawable = 0x0000000f;

    public static final int QRCodeView_qrcv_isShowDefaultScanLineDrawable = 0x00000010;

    public static final int QRCodeView_qrcv_isShowLocationPoint = 0x00000011;

    public static final int QRCodeView_qrcv_isShowTipBackground = 0x00000012;

    public static final int QRCodeView_qrcv_isShowTipTextAsSingleLine = 0x00000013;

    public static final int QRCodeView_qrcv_isTipTextBelowRect = 0x00000014;

    public static final int QRCodeView_qrcv_maskColor = 0x00000015;

    public static final int QRCodeView_qrcv_qrCodeTipText = 0x00000016;

    public static final int QRCodeView_qrcv_rectWidth = 0x00000017;

    public static final int QRCodeView_qrcv_scanLineColor = 0x00000018;

    public static final int QRCodeView_qrcv_scanLineMargin = 0x00000019;

    public static final int QRCodeView_qrcv_scanLineSize = 0x0000001a;

    public static final int QRCodeView_qrcv_tipBackgroundColor = 0x0000001b;

    public static final int QRCodeView_qrcv_tipTextColor = 0x0000001c;

    public static final int QRCodeView_qrcv_tipTextMargin = 0x0000001d;

    public static final int QRCodeView_qrcv_tipTextSize = 0x0000001e;

    public static final int QRCodeView_qrcv_toolbarHeight = 0x0000001f;

    public static final int QRCodeView_qrcv_topOffset = 0x00000020;

    public static final int QRCodeView_qrcv_verticalBias = 0x00000021;

    public static final int RangeSeekBar_rsb_gravity = 0x00000000;

    public static final int RangeSeekBar_rsb_indicator_arrow_size = 0x00000001;

    public static final int RangeSeekBar_rsb_indicator_background_color = 0x00000002;

    public static final int RangeSeekBar_rsb_indicator_drawable = 0x00000003;

    public static final int RangeSeekBar_rsb_indicator_height = 0x00000004;

    public static final int RangeSeekBar_rsb_indicator_margin = 0x00000005;

    public static final int RangeSeekBar_rsb_indicator_padding_bottom = 0x00000006;

    public static final int RangeSeekBar_rsb_indicator_padding_left = 0x00000007;

    public static final int RangeSeekBar_rsb_indicator_padding_right = 0x00000008;

    public static final int RangeSeekBar_rsb_indicator_padding_top = 0x00000009;

    public static final int RangeSeekBar_rsb_indicator_radius = 0x0000000a;

    public static final int RangeSeekBar_rsb_indicator_show_mode = 0x0000000b;

    public static final int RangeSeekBar_rsb_indicator_text_color = 0x0000000c;

    public static final int RangeSeekBar_rsb_indicator_text_size = 0x0000000d;

    public static final int RangeSeekBar_rsb_indicator_width = 0x0000000e;

    public static final int RangeSeekBar_rsb_max = 0x0000000f;

    public static final int RangeSeekBar_rsb_min = 0x00000010;

    public static final int RangeSeekBar_rsb_min_interval = 0x00000011;

    public static final int RangeSeekBar_rsb_mode = 0x00000012;

    public static final int RangeSeekBar_rsb_progress_color = 0x00000013;

    public static final int RangeSeekBar_rsb_progress_default_color = 0x00000014;

    public static final int RangeSeekBar_rsb_progress_drawable = 0x00000015;

    public static final int RangeSeekBar_rsb_progress_drawable_default = 0x00000016;

    public static final int RangeSeekBar_rsb_progress_height = 0x00000017;

    public static final int RangeSeekBar_rsb_progress_radius = 0x00000018;

    public static final int RangeSeekBar_rsb_step_auto_bonding = 0x00000019;

    public static final int RangeSeekBar_rsb_step_color = 0x0000001a;

    public static final int RangeSeekBar_rsb_step_drawable = 0x0000001b;

    public static final int RangeSeekBar_rsb_step_height = 0x0000001c;

    public static final int RangeSeekBar_rsb_step_radius = 0x0000001d;

    public static final int RangeSeekBar_rsb_step_width = 0x0000001e;

    public static final int RangeSeekBar_rsb_steps = 0x0000001f;

    public static final int RangeSeekBar_rsb_thumb_drawable = 0x00000020;

    public static final int RangeSeekBar_rsb_thumb_height = 0x00000021;

    public static final int RangeSeekBar_rsb_thumb_inactivated_drawable = 0x00000022;

    public static final int RangeSeekBar_rsb_thumb_scale_ratio = 0x00000023;

    public static final int RangeSeekBar_rsb_thumb_width = 0x00000024;

    public static final int RangeSeekBar_rsb_tick_mark_gravity = 0x00000025;

    public static final int RangeSeekBar_rsb_tick_mark_in_range_text_color = 0x00000026;

    public static final int RangeSeekBar_rsb_tick_mark_layout_gravity = 0x00000027;

    public static final int RangeSeekBar_rsb_tick_mark_mode = 0x00000028;

    public static final int RangeSeekBar_rsb_tick_mark_number = 0x00000029;

    public static final int RangeSeekBar_rsb_tick_mark_text_array = 0x0000002a;

    public static final int RangeSeekBar_rsb_tick_mark_text_color = 0x0000002b;

    public static final int RangeSeekBar_rsb_tick_mark_text_margin = 0x0000002c;

    public static final int RangeSeekBar_rsb_tick_mark_text_size = 0x0000002d;

    public static final int SwitchButton_sb_background = 0x00000000;

    public static final int SwitchButton_sb_border_width = 0x00000001;

    public static final int SwitchButton_sb_button_color = 0x00000002;

    public static final int SwitchButton_sb_checked = 0x00000003;

    public static final int SwitchButton_sb_checked_color = 0x00000004;

    public static final int SwitchButton_sb_checkline_color = 0x00000005;

    public static final int SwitchButton_sb_checkline_width = 0x00000006;

    public static final int SwitchButton_sb_effect_duration = 0x00000007;

    public static final int SwitchButton_sb_enable_effect = 0x00000008;

    public static final int SwitchButton_sb_shadow_color = 0x00000009;

    public static final int SwitchButton_sb_shadow_effect = 0x0000000a;

    public static final int SwitchButton_sb_shadow_offset = 0x0000000b;

    public static final int SwitchButton_sb_shadow_radius = 0x0000000c;

    public static final int SwitchButton_sb_show_indicator = 0x0000000d;

    public static final int SwitchButton_sb_uncheck_color = 0x0000000e;

    public static final int SwitchButton_sb_uncheckcircle_color = 0x0000000f;

    public static final int SwitchButton_sb_uncheckcircle_radius = 0x00000010;

    public static final int SwitchButton_sb_uncheckcircle_width = 0x00000011;

    public static final int VerticalRangeSeekBar_rsb_indicator_text_orientation = 0x00000000;

    public static final int VerticalRangeSeekBar_rsb_orientation = 0x00000001;

    public static final int VerticalRangeSeekBar_rsb_tick_mark_orientation = 0x00000002;

    public static final int[] CircleImageView = new int[] {
      2130968785, 2130968786, 2130968787, 2130968788
    };

    public static final int[] CountDownView = new int[] {
      2130968578, 2130968579, 2130968740, 2130968741, 2130968742, 2130970009
    };

    public static final int[] ExpansionHeader = new int[] {
      2130969010, 2130969011, 2130969012, 2130969013, 2130969015
    };

    public static final int[] ExpansionLayout = new int[] {
      2130969009
    };

    public static final int[] ExpansionsViewGroupConstraintLayout = new int[] {
      2130969014
    };

    public static final int[] ExpansionsViewGroupFrameLayout = new int[] {
      2130969014
    };

    public static final int[] ExpansionsViewGroupLinearLayout = new int[] {
      2130969014
    };

    public static final int[] ExpansionsViewGroupRelativeLayout = new int[] {
      2130969014
    };

    public static final int[] LabelLayoutView = new int[] {
      2130968969, 2130968970, 2130969150, 2130969815,
      2130969816, 2130969817, 2130969818, 2130969819,
      2130969820, 2130969821, 2130969822, 2130969823, 2130969824, 2130969993, 2130969994
    };

    public static final int[] MNPasswordEditText = new int[] {
      2130969350, 2130969351, 2130969352, 2130969353,
      2130969354, 2130969355, 2130969356, 2130969357,
      2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363
    };

    public static final int[] MZBannerView = new int[] {
      2130968721, 2130969135, 2130969140, 2130969141, 2130969142, 2130969143, 2130969343, 2130969426
    };

    public static final int[] PickerView = new int[] {
      2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457
    };

    public static final int[] QRCodeView = new int[] {
      2130969489, 2130969490, 2130969491, 2130969492,
      2130969493, 2130969494, 2130969495, 2130969496,
      2130969497, 2130969498, 2130969499, 2130969500,
      2130969501, 2130969502, 2130969503, 2130969504,
      2130969505, 2130969506, 2130969507, 2130969508,
      2130969509, 2130969510, 2130969511, 2130969512,
      2130969513, 2130969514, 2130969515, 2130969516,
      2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522
    };

    public static final int[] RangeSeekBar = new int[] {
      2130969553, 2130969554, 2130969555, 2130969556,
      2130969557, 2130969558, 2130969559, 2130969560,
      2130969561, 2130969562, 2130969563, 2130969564,
      2130969565, 2130969567, 2130969568, 2130969569,
      2130969570, 2130969571, 2130969572, 2130969574,
      2130969575, 2130969576, 2130969577, 2130969578,
      2130969579, 2130969580, 2130969581, 2130969582,
      2130969583, 2130969584, 2130969585, 2130969586,
      2130969587, 2130969588, 2130969589, 2130969590,
      2130969591, 2130969592, 2130969593, 2130969594,
      2130969595, 2130969596, 2130969598, 2130969599,
      2130969600, 2130969601
    };

    public static final int[] SwitchButton = new int[] {
      2130969603, 2130969604, 2130969605, 2130969606,
      2130969607, 2130969608, 2130969609, 2130969610,
      2130969611, 2130969616, 2130969617, 2130969618,
      2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624
    };

    public static final int[] VerticalRangeSeekBar = new int[] {
      2130969566, 2130969573, 2130969597
    };

    private styleable() {}
  }
}
