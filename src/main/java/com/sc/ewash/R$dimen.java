package com.sc.ewash;

/**
 * Dimension IDs use type byte 0x08. For example, dp_0 2131230720 is 0x7f080000. The number in a
 * dp_, sp_ or px_ name is not a size. Resources.getDimension or getDimensionPixelSize converts the
 * entry to pixels for the current screen.
 */
public final class R$dimen {
    public static final int activity_horizontal_margin = 2131230849;
    public static final int activity_vertical_margin = 2131230850;
    public static final int bbuton_rounded_corner_radius = 2131230851;
    public static final int dp_0 = 2131230720;
    public static final int dp_1 = 2131230721;
    public static final int dp_10 = 2131230729;
    public static final int dp_100 = 2131230783;
    public static final int dp_101 = 2131230784;
    public static final int dp_102 = 2131230785;
    public static final int dp_103 = 2131230786;
    public static final int dp_105 = 2131230787;
    public static final int dp_109 = 2131230788;
    public static final int dp_11 = 2131230730;
    public static final int dp_110 = 2131230789;
    public static final int dp_118 = 2131230790;
    public static final int dp_12 = 2131230731;
    public static final int dp_120 = 2131230791;
    public static final int dp_123 = 2131230792;
    public static final int dp_13 = 2131230732;
    public static final int dp_130 = 2131230793;
    public static final int dp_137 = 2131230794;
    public static final int dp_14 = 2131230733;
    public static final int dp_140 = 2131230795;
    public static final int dp_15 = 2131230734;
    public static final int dp_150 = 2131230796;
    public static final int dp_159 = 2131230797;
    public static final int dp_16 = 2131230735;
    public static final int dp_160 = 2131230798;
    public static final int dp_163 = 2131230799;
    public static final int dp_17 = 2131230736;
    public static final int dp_170 = 2131230800;
    public static final int dp_174 = 2131230801;
    public static final int dp_18 = 2131230737;
    public static final int dp_180 = 2131230802;
    public static final int dp_181 = 2131230803;
    public static final int dp_183 = 2131230804;
    public static final int dp_19 = 2131230738;
    public static final int dp_194 = 2131230805;
    public static final int dp_2 = 2131230722;
    public static final int dp_20 = 2131230739;
    public static final int dp_200 = 2131230806;
    public static final int dp_21 = 2131230740;
    public static final int dp_216 = 2131230807;
    public static final int dp_22 = 2131230741;
    public static final int dp_220 = 2131230808;
    public static final int dp_23 = 2131230742;
    public static final int dp_24 = 2131230743;
    public static final int dp_240 = 2131230809;
    public static final int dp_25 = 2131230744;
    public static final int dp_26 = 2131230745;
    public static final int dp_27 = 2131230746;
    public static final int dp_270 = 2131230810;
    public static final int dp_28 = 2131230747;
    public static final int dp_280 = 2131230811;
    public static final int dp_3 = 2131230723;
    public static final int dp_30 = 2131230748;
    public static final int dp_300 = 2131230812;
    public static final int dp_31 = 2131230749;
    public static final int dp_315 = 2131230813;
    public static final int dp_32 = 2131230750;
    public static final int dp_327 = 2131230814;
    /**
     * Entry numbers do not follow name order. dp_348 is 0x7f080060, while dp_350 just below it is
     * 0x7f08005f.
     */
    public static final int dp_348 = 2131230816;
    public static final int dp_35 = 2131230751;
    public static final int dp_350 = 2131230815;
    public static final int dp_36 = 2131230752;
    public static final int dp_38 = 2131230753;
    public static final int dp_39 = 2131230754;
    public static final int dp_40 = 2131230755;
    public static final int dp_400 = 2131230817;
    public static final int dp_41 = 2131230756;
    public static final int dp_42 = 2131230757;
    public static final int dp_43 = 2131230758;
    public static final int dp_44 = 2131230759;
    public static final int dp_45 = 2131230760;
    public static final int dp_46 = 2131230761;
    public static final int dp_47 = 2131230762;
    public static final int dp_48 = 2131230763;
    public static final int dp_49 = 2131230764;
    public static final int dp_5 = 2131230724;
    public static final int dp_50 = 2131230765;
    public static final int dp_53 = 2131230766;
    public static final int dp_55 = 2131230767;
    public static final int dp_56 = 2131230768;
    public static final int dp_58 = 2131230769;
    public static final int dp_6 = 2131230725;
    public static final int dp_60 = 2131230770;
    public static final int dp_600 = 2131230818;
    public static final int dp_64 = 2131230771;
    public static final int dp_65 = 2131230772;
    public static final int dp_67 = 2131230773;
    public static final int dp_7 = 2131230726;
    public static final int dp_70 = 2131230774;
    public static final int dp_73 = 2131230775;
    public static final int dp_75 = 2131230776;
    public static final int dp_78 = 2131230777;
    public static final int dp_8 = 2131230727;
    public static final int dp_80 = 2131230778;
    public static final int dp_83 = 2131230779;
    public static final int dp_85 = 2131230780;
    public static final int dp_9 = 2131230728;
    public static final int dp_90 = 2131230781;
    public static final int dp_92 = 2131230782;
    public static final int drop_down_list_footer_button_height = 2131230847;
    public static final int drop_down_list_footer_button_margin_left = 2131230846;
    public static final int drop_down_list_footer_progress_bar_height = 2131230845;
    public static final int drop_down_list_header_padding_bottom = 2131230842;
    public static final int drop_down_list_header_padding_top = 2131230841;
    public static final int drop_down_list_header_progress_bar_height = 2131230844;
    public static final int drop_down_list_header_release_min_distance = 2131230843;
    public static final int list_padding = 2131230837;
    public static final int mileage_total_text_size = 2131230848;
    public static final int page_margin = 2131230840;
    public static final int pager_margin = 2131230839;
    /**
     * The px_ entries go through the same lookup as dp_ ones, so the value comes back in pixels,
     * not as this constant.
     */
    public static final int px_1 = 2131230819;
    public static final int px_2 = 2131230820;
    public static final int px_3 = 2131230821;
    public static final int px_4 = 2131230822;
    public static final int px_5 = 2131230823;
    public static final int px_6 = 2131230824;
    public static final int shadow_width = 2131230838;
    public static final int slidingmenu_offset = 2131230836;
    /**
     * For sp_ entries, getDimension also scales by the user's font size setting, which dp_ entries
     * do not.
     */
    public static final int sp_10 = 2131230826;
    public static final int sp_11 = 2131230827;
    public static final int sp_12 = 2131230828;
    public static final int sp_13 = 2131230829;
    public static final int sp_14 = 2131230830;
    public static final int sp_15 = 2131230831;
    public static final int sp_16 = 2131230832;
    public static final int sp_18 = 2131230833;
    public static final int sp_20 = 2131230834;
    public static final int sp_26 = 2131230835;
    public static final int sp_9 = 2131230825;
}
