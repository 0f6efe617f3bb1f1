package com.sc.ewash;

/**
 * Color IDs use type byte 0x07. For example, color_252525 2131165184 is 0x7f070000, and azure is
 * 0x7f070080. Each number is a resource ID, not an ARGB value. Passing it straight to something
 * like Paint.setColor paints an unrelated colour, so resolve it through Resources or
 * ContextCompat.getColor first.
 */
public final class R$color {
    /**
     * Like every constant in these classes, this is a compile-time constant, so Java copies the
     * number into each class that reads it. A reader compiled against a different number keeps
     * that old number until it is recompiled.
     */
    public static final int azure = 2131165312;
    public static final int bbutton_danger = 2131165234;
    public static final int bbutton_danger_disabled = 2131165238;
    public static final int bbutton_danger_disabled_edge = 2131165239;
    public static final int bbutton_danger_edge = 2131165235;
    public static final int bbutton_danger_pressed = 2131165236;
    public static final int bbutton_danger_pressed_edge = 2131165237;
    public static final int bbutton_info = 2131165240;
    public static final int bbutton_info_disabled = 2131165244;
    public static final int bbutton_info_disabled_edge = 2131165245;
    public static final int bbutton_info_edge = 2131165241;
    public static final int bbutton_info_pressed = 2131165242;
    public static final int bbutton_info_pressed_edge = 2131165243;
    public static final int bg_white = 2131165233;
    public static final int bisque = 2131165313;
    public static final int black = 2131165318;
    public static final int blue = 2131165316;
    public static final int btn_click_bg = 2131165276;
    public static final int button_bg_orange = 2131165279;
    public static final int button_f2ae00 = 2131165280;
    public static final int button_or_bg = 2131165251;
    public static final int button_or_top_bg = 2131165250;
    /**
     * The hex suffix in a color_ name is only part of the name. Nothing in this file ties it to
     * the colour the resource actually holds.
     */
    public static final int color_000000 = 2131165262;
    public static final int color_00e692 = 2131165219;
    public static final int color_01a96b = 2131165310;
    public static final int color_121313 = 2131165201;
    public static final int color_131313 = 2131165260;
    public static final int color_15aa73 = 2131165213;
    public static final int color_15c182 = 2131165222;
    public static final int color_15c183 = 2131165218;
    public static final int color_171515 = 2131165187;
    public static final int color_171a19 = 2131165206;
    public static final int color_191b1a = 2131165192;
    public static final int color_1A1C1B = 2131165264;
    public static final int color_1B1D1E = 2131165199;
    public static final int color_1F1D1D = 2131165186;
    public static final int color_1ba1db = 2131165292;
    public static final int color_1c1f1e = 2131165207;
    public static final int color_212221 = 2131165257;
    public static final int color_222423 = 2131165197;
    public static final int color_252525 = 2131165184;
    public static final int color_282b2a = 2131165189;
    public static final int color_2a2a2a = 2131165246;
    public static final int color_2f8200 = 2131165190;
    public static final int color_353535 = 2131165258;
    public static final int color_3bb0df = 2131165296;
    public static final int color_424242 = 2131165232;
    public static final int color_484848 = 2131165231;
    public static final int color_4D4D4D = 2131165191;
    public static final int color_4a4a4a = 2131165229;
    public static final int color_4c4c4c = 2131165291;
    public static final int color_57c179 = 2131165196;
    public static final int color_5bc27e = 2131165212;
    public static final int color_606060 = 2131165305;
    /**
     * Resource names are case-sensitive. color_6E6E6E (0x7f070001) and color_6e6e6e (0x7f07004f)
     * are two separate entries, and changing one leaves the other as it was.
     */
    public static final int color_6E6E6E = 2131165185;
    public static final int color_6abde1 = 2131165299;
    public static final int color_6e6e6e = 2131165263;
    public static final int color_707070 = 2131165266;
    public static final int color_717171 = 2131165194;
    public static final int color_747474 = 2131165298;
    public static final int color_797979 = 2131165261;
    public static final int color_898989 = 2131165188;
    public static final int color_919191 = 2131165306;
    public static final int color_959595 = 2131165198;
    public static final int color_989898 = 2131165200;
    public static final int color_999999 = 2131165304;
    public static final int color_D3D3D3 = 2131165216;
    public static final int color_F0FF00 = 2131165204;
    public static final int color_F4F4F4 = 2131165269;
    public static final int color_FF0000 = 2131165221;
    public static final int color_FF3A31 = 2131165215;
    public static final int color_FF7C00 = 2131165205;
    public static final int color_FFA540 = 2131165259;
    public static final int color_FFF600 = 2131165211;
    /**
     * This name has eight hex digits where its neighbours have six. It is still just a name and
     * says nothing about the stored value's format.
     */
    public static final int color_FFFFFFFF = 2131165217;
    public static final int color_aeaeae = 2131165256;
    public static final int color_b1b1b1 = 2131165214;
    public static final int color_bcbcbc = 2131165220;
    public static final int color_c0c0c0 = 2131165209;
    public static final int color_c9c9c9 = 2131165230;
    public static final int color_cccccc = 2131165294;
    public static final int color_d1d1d1 = 2131165210;
    public static final int color_d8d8d8 = 2131165193;
    public static final int color_dbdbdb = 2131165223;
    public static final int color_dcf3fc = 2131165295;
    public static final int color_dddddd = 2131165303;
    public static final int color_dedede = 2131165203;
    public static final int color_e1e1e1 = 2131165307;
    public static final int color_e20b25 = 2131165255;
    public static final int color_e2e2e2 = 2131165195;
    public static final int color_ea802f = 2131165293;
    public static final int color_eaeaea = 2131165208;
    public static final int color_ed7d31 = 2131165300;
    public static final int color_ef6f18 = 2131165302;
    public static final int color_efff01 = 2131165265;
    public static final int color_f4f4f4 = 2131165202;
    public static final int color_fb6702 = 2131165301;
    public static final int color_fe3c30 = 2131165268;
    public static final int color_ffbb00 = 2131165297;
    public static final int color_fff833 = 2131165290;
    public static final int drop_down_list_footer_font_color = 2131165322;
    public static final int drop_down_list_header_font_color = 2131165320;
    public static final int drop_down_list_header_second_font_color = 2131165321;
    public static final int feedback_hint = 2131165286;
    public static final int font_button = 2131165252;
    public static final int font_hint = 2131165254;
    public static final int forgetpass_button_bg = 2131165284;
    public static final int gainsboro = 2131165309;
    public static final int grey_bg = 2131165274;
    public static final int grid_bg = 2131165272;
    public static final int half_translucent = 2131165289;
    public static final int home_goods_desc = 2131165275;
    public static final int home_stroke = 2131165271;
    public static final int home_text = 2131165270;
    public static final int home_text_selected = 2131165267;
    public static final int home_wash_btn = 2131165224;
    public static final int input_border = 2131165248;
    public static final int input_border_nomal = 2131165249;
    public static final int input_hint = 2131165247;
    public static final int ivory = 2131165315;
    public static final int light_blue = 2131165308;
    public static final int login_button_text = 2131165278;
    public static final int login_link_text = 2131165273;
    public static final int login_text_hint = 2131165277;
    public static final int login_underlined_color = 2131165281;
    public static final int mediumblue = 2131165317;
    public static final int msg_text_color = 2131165285;
    public static final int my_progress_reached_color = 2131165323;
    public static final int my_progress_second_reached_color = 2131165324;
    public static final int possible_result_points = 2131165227;
    public static final int register_button_bg = 2131165283;
    public static final int register_hint_color = 2131165282;
    public static final int result_view = 2131165225;
    public static final int test_color = 2131165228;
    public static final int top_font = 2131165253;
    public static final int translucent = 2131165288;
    public static final int transparent = 2131165319;
    public static final int view_bg = 2131165287;
    public static final int viewfinder_mask = 2131165226;
    public static final int white = 2131165314;
    public static final int whitesmoke = 2131165311;
}
