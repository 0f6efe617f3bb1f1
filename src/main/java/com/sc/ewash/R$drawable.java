package com.sc.ewash;

/**
 * Drawable IDs use type byte 0x02. Here the entries run without gaps and in name order:
 * account_icon is 0x7f020000 and zhifubao_test is 0x7f0200bf, giving 192 entries. Adding a name in
 * the middle therefore shifts the number of every name after it.
 */
public final class R$drawable {
    /**
     * Numbers like this are only valid within this app's own package (0x7f). Storing one outside
     * the running app, for example in preferences or a database, can point at another image once
     * the resources change.
     */
    public static final int account_icon = 2130837504;
    public static final int add_img = 2130837505;
    public static final int animation = 2130837506;
    public static final int arrow_green_left = 2130837507;
    public static final int arrow_green_right = 2130837508;
    public static final int arrow_left = 2130837509;
    public static final int arrow_right = 2130837510;
    public static final int back_click_shape = 2130837511;
    public static final int btn_style_alert_dialog_background = 2130837512;
    public static final int bubble_eight = 2130837513;
    public static final int bubble_five = 2130837514;
    /**
     * Names are kept exactly as written in the resources, so references must use this spelling.
     */
    public static final int bubble_fous = 2130837515;
    public static final int bubble_nine = 2130837516;
    public static final int bubble_one = 2130837517;
    public static final int bubble_seven = 2130837518;
    public static final int bubble_six = 2130837519;
    public static final int bubble_ten = 2130837520;
    public static final int bubble_three = 2130837521;
    public static final int bubble_two = 2130837522;
    public static final int button_font_color = 2130837523;
    public static final int button_font_color_use = 2130837524;
    public static final int c_bbuton_danger_rounded = 2130837525;
    public static final int c_bbuton_info_rounded = 2130837526;
    public static final int c_bg_bottom_custom_dialog = 2130837527;
    public static final int c_bg_middle_custom_dialog = 2130837528;
    public static final int c_bg_title_custom_dialog = 2130837529;
    public static final int clock = 2130837530;
    public static final int close = 2130837531;
    public static final int common_button_nomal = 2130837532;
    public static final int common_button_press = 2130837533;
    public static final int common_button_shape = 2130837534;
    public static final int confirm_button_shape = 2130837535;
    public static final int dotted_line_shape = 2130837536;
    public static final int drop_triangle = 2130837537;
    public static final int e_home_boy_five = 2130837538;
    public static final int e_home_boy_four = 2130837539;
    public static final int e_home_boy_one = 2130837540;
    public static final int e_home_boy_three = 2130837541;
    public static final int e_home_boy_two = 2130837542;
    public static final int e_home_girl_five = 2130837543;
    public static final int e_home_girl_four = 2130837544;
    public static final int e_home_girl_one = 2130837545;
    public static final int e_home_girl_three = 2130837546;
    public static final int e_home_girl_two = 2130837547;
    public static final int e_home_projection = 2130837548;
    public static final int e_home_washer_circle = 2130837549;
    public static final int e_home_washer_shadow = 2130837550;
    public static final int e_logo = 2130837551;
    public static final int e_my_area = 2130837552;
    public static final int e_pay_method_balance = 2130837553;
    public static final int e_pay_method_friends = 2130837554;
    public static final int e_pay_method_weixin = 2130837555;
    public static final int e_pay_method_zhifubao = 2130837556;
    public static final int e_pay_success_dialog_progress = 2130837557;
    public static final int e_recharge_pay_wash = 2130837558;
    public static final int e_waher = 2130837559;
    public static final int e_wash_progress = 2130837560;
    public static final int edittext_bg = 2130837561;
    public static final int eer_text_empty = 2130837562;
    public static final int exit = 2130837563;
    public static final int fairy_boy = 2130837564;
    public static final int fairy_girl = 2130837565;
    public static final int feedback = 2130837566;
    public static final int feedback_shape = 2130837567;
    public static final int filleted_corner_shape = 2130837568;
    public static final int finish = 2130837569;
    public static final int floor = 2130837570;
    public static final int free_button_nomal = 2130837571;
    public static final int free_button_press = 2130837572;
    public static final int free_button_shape = 2130837573;
    public static final int gold_grey = 2130837574;
    public static final int gold_orange = 2130837575;
    public static final int guide_search_address = 2130837576;
    public static final int guide_wash = 2130837577;
    public static final int horn_black = 2130837578;
    public static final int horn_grey = 2130837579;
    public static final int ic_launcher = 2130837580;
    public static final int image_loading = 2130837581;
    public static final int image_missing = 2130837582;
    public static final int in_work_button_nomal = 2130837583;
    public static final int in_work_button_red_nomal = 2130837584;
    public static final int in_work_button_shape = 2130837585;
    public static final int input_nomal = 2130837586;
    public static final int input_press = 2130837587;
    public static final int input_shape = 2130837588;
    public static final int invite = 2130837589;
    public static final int listview_item_selector = 2130837590;
    public static final int load = 2130837591;
    public static final int lock = 2130837592;
    public static final int login_button_nomal = 2130837593;
    public static final int login_button_press = 2130837594;
    public static final int login_button_shape = 2130837595;
    /**
     * The name message also exists under R$id and R$string, with different numbers: 0x7f02005c
     * here, 0x7f060030 for the id, and 0x7f0a0016 for the string. Passing the wrong class's
     * constant loads a different resource or throws Resources.NotFoundException.
     */
    public static final int message = 2130837596;
    public static final int message_point = 2130837597;
    public static final int my_clothes = 2130837598;
    public static final int my_data = 2130837599;
    public static final int my_empty = 2130837600;
    public static final int my_phone_book = 2130837601;
    public static final int navigation_home = 2130837602;
    public static final int navigation_home_green = 2130837603;
    public static final int navigation_my = 2130837604;
    public static final int navigation_my_green = 2130837605;
    public static final int navigation_my_green_point = 2130837606;
    public static final int navigation_my_point = 2130837607;
    public static final int navigation_recharge = 2130837608;
    public static final int navigation_recharge_green = 2130837609;
    public static final int navigation_washer = 2130837610;
    public static final int navigation_washer_green = 2130837611;
    public static final int not_selected = 2130837612;
    public static final int parameter_set = 2130837613;
    public static final int password_icon = 2130837614;
    public static final int pay_button_shape = 2130837615;
    public static final int pay_input_nomal = 2130837616;
    public static final int pay_keyboard = 2130837617;
    public static final int pay_method_radio_selector = 2130837618;
    public static final int pay_prompt_button_shape = 2130837619;
    public static final int pay_radio_nomal = 2130837620;
    public static final int pay_radio_selected = 2130837621;
    public static final int pay_success_view_shape = 2130837622;
    public static final int pay_view_shape = 2130837623;
    public static final int photo_default = 2130837624;
    public static final int popup_button_shape = 2130837625;
    public static final int popupwindow_shape = 2130837626;
    public static final int pressed_left_arrow = 2130837627;
    public static final int pull_icon_big = 2130837628;
    public static final int pull_load_failed = 2130837629;
    public static final int pull_load_succeed = 2130837630;
    public static final int pull_loading = 2130837631;
    public static final int pull_refresh_failed = 2130837632;
    public static final int pull_refresh_succeed = 2130837633;
    public static final int pull_refreshing = 2130837634;
    public static final int pull_to_refresh_arrow = 2130837635;
    public static final int pullup_icon_big = 2130837636;
    public static final int qr_line = 2130837637;
    public static final int rechage_im_message = 2130837638;
    public static final int rechage_im_weixin = 2130837639;
    public static final int recharge_amounts_shape = 2130837640;
    public static final int recharge_balance = 2130837641;
    public static final int recharge_balance_weixin = 2130837642;
    public static final int recharge_balance_zhifubao = 2130837643;
    public static final int recharge_bg = 2130837644;
    public static final int recharge_consumption_record = 2130837645;
    public static final int recharge_friends = 2130837646;
    public static final int recharge_im_popupwindow_shape = 2130837647;
    public static final int recharge_now_recharge = 2130837648;
    public static final int recharge_record = 2130837649;
    public static final int recharge_weixin = 2130837650;
    public static final int recharge_zhifubao = 2130837651;
    public static final int scan = 2130837652;
    public static final int search = 2130837653;
    public static final int search_clear = 2130837654;
    public static final int search_time = 2130837655;
    public static final int search_white = 2130837656;
    public static final int selected = 2130837657;
    public static final int self_define_progress = 2130837658;
    public static final int self_define_red_progress = 2130837659;
    public static final int sex_gou = 2130837660;
    public static final int share_duanxin = 2130837661;
    public static final int share_weixin = 2130837662;
    public static final int share_weixin_timeline = 2130837663;
    public static final int shine_point = 2130837664;
    public static final int sn_shape = 2130837665;
    public static final int sn_shape_buttom = 2130837666;
    public static final int stroke_shape = 2130837667;
    public static final int take_a_picture = 2130837668;
    public static final int triangle_black = 2130837669;
    public static final int up_arrow = 2130837670;
    public static final int update_password = 2130837671;
    public static final int use_button_nomal = 2130837672;
    public static final int use_button_press = 2130837673;
    public static final int use_button_shape = 2130837674;
    public static final int user_bg = 2130837675;
    public static final int user_def_icon = 2130837676;
    public static final int user_detail_button_nomal = 2130837677;
    public static final int user_detail_button_press = 2130837678;
    public static final int user_detail_button_shape = 2130837679;
    public static final int wash_message = 2130837680;
    public static final int wash_tel = 2130837681;
    public static final int wash_top_button_nomal = 2130837682;
    public static final int wash_top_button_press = 2130837683;
    public static final int wash_top_button_shape = 2130837684;
    public static final int wash_use_dialog = 2130837685;
    public static final int wash_use_dialog_click = 2130837686;
    public static final int washer_button_shape = 2130837687;
    public static final int weixin_pay_button_shape = 2130837688;
    public static final int welcome_btn = 2130837689;
    public static final int welcome_one = 2130837690;
    public static final int welcome_three = 2130837691;
    public static final int welcome_two = 2130837692;
    public static final int white_bg_input = 2130837693;
    /**
     * yes also exists under R$id. Only this constant loads the image.
     */
    public static final int yes = 2130837694;
    public static final int zhifubao_test = 2130837695;
}
