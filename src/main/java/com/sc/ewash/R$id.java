package com.sc.ewash;

/**
 * View IDs use type byte 0x06. visible is the lowest at 0x7f060000 and start the highest at
 * 0x7f0600f4, covering 245 entries that are not in name order. findViewById only finds a view
 * whose layout uses the same name, and one name shared by several layouts gets this single number.
 */
public final class R$id {
    /**
     * Two views in one hierarchy that share an ID make findViewById return whichever it meets
     * first, so names reused across included layouts need care.
     */
    public static final int a_list_view = 2131099760;
    public static final int about_version_code = 2131099666;
    public static final int address = 2131099700;
    public static final int address_name = 2131099761;
    public static final int amounts = 2131099803;
    public static final int appay_btn = 2131099836;
    public static final int appay_pre_btn = 2131099835;
    public static final int area_layout = 2131099774;
    public static final int area_layout_main = 2131099773;
    /**
     * arrow_left and arrow_right also name drawables. This constant is only the view ID and cannot
     * be used to load the image.
     */
    public static final int arrow_left = 2131099726;
    public static final int arrow_right = 2131099727;
    public static final int auto_focus = 2131099652;
    public static final int back_layout = 2131099673;
    public static final int balance = 2131099739;
    public static final int balance_line = 2131099806;
    public static final int balance_proposed_detail_layout = 2131099799;
    public static final int balance_proposed_layout = 2131099796;
    public static final int bottomBar = 2131099680;
    public static final int boy = 2131099816;
    public static final int boy_img = 2131099817;
    public static final int btn_cancel = 2131099842;
    public static final int btn_home_photo = 2131099841;
    public static final int capture_containter = 2131099669;
    public static final int capture_crop_layout = 2131099671;
    public static final int capture_layout = 2131099668;
    public static final int capture_preview = 2131099670;
    public static final int checkBox = 2131099683;
    public static final int circle = 2131099650;
    public static final int circleView = 2131099706;
    public static final int cityName = 2131099777;
    public static final int confirm_btn = 2131099785;
    public static final int confirm_password = 2131099878;
    public static final int content = 2131099692;
    public static final int decode = 2131099653;
    public static final int decode_failed = 2131099654;
    public static final int decode_succeeded = 2131099655;
    public static final int desc = 2131099782;
    public static final int distance = 2131099771;
    public static final int distance_last_wash_time = 2131099730;
    public static final int dry_price = 2131099766;
    public static final int duanxin = 2131099821;
    public static final int e_my_area_list = 2131099778;
    public static final int e_my_city_list = 2131099779;
    public static final int e_my_fairy_list = 2131099780;
    public static final int editText_prepay_id = 2131099837;
    public static final int eer_forgetpass_btn = 2131099886;
    public static final int eer_submit_btn = 2131099753;
    public static final int eer_suggest_content = 2131099749;
    public static final int eer_suggest_layout = 2131099748;
    public static final int encode_failed = 2131099656;
    public static final int encode_succeeded = 2131099657;
    public static final int feedback_img = 2131099751;
    public static final int forgetpass_btn = 2131099870;
    public static final int forgetpass_user_account = 2131099866;
    public static final int friends = 2131099810;
    public static final int get_verif_code = 2131099869;
    public static final int gift_view_pager = 2131099725;
    public static final int girl = 2131099818;
    public static final int girl_img = 2131099819;
    public static final int give = 2131099802;
    public static final int gridview = 2131099664;
    public static final int gridview_show = 2131099762;
    public static final int guide_layout = 2131099709;
    public static final int guide_view = 2131099708;
    public static final int head_view = 2131099848;
    public static final int history_search = 2131099758;
    public static final int home_first = 2131099728;
    public static final int home_fragment_layout = 2131099715;
    public static final int home_fragment_text = 2131099717;
    public static final int home_home_img = 2131099713;
    public static final int home_home_layout = 2131099712;
    public static final int home_home_text = 2131099714;
    public static final int home_menu_listview_my = 2131099740;
    public static final int home_menu_listview_op = 2131099741;
    public static final int home_mileage_layout = 2131099718;
    public static final int home_mileage_text = 2131099720;
    public static final int home_my_img = 2131099722;
    public static final int home_my_layout = 2131099721;
    public static final int home_my_list_content = 2131099743;
    public static final int home_my_list_left = 2131099742;
    public static final int home_my_list_right = 2131099745;
    public static final int home_my_right_content = 2131099744;
    public static final int home_my_text = 2131099723;
    public static final int home_recharge_img = 2131099719;
    public static final int home_scan_wash = 2131099731;
    public static final int home_washer_img = 2131099716;
    public static final int i_radio = 2131099882;
    public static final int icon = 2131099781;
    public static final int img = 2131099705;
    public static final int img_one = 2131099823;
    public static final int img_two = 2131099824;
    public static final int immediate_recharge_layout = 2131099809;
    public static final int invisible = 2131099649;
    public static final int invitation_code = 2131099883;
    public static final int invite_friends = 2131099784;
    public static final int launch_product_query = 2131099658;
    public static final int lc_forgetpass_layout = 2131099865;
    public static final int lc_forgetpass_user_account = 2131099880;
    public static final int lc_home_content = 2131099710;
    public static final int left_text = 2131099734;
    public static final int line = 2131099746;
    public static final int line_two = 2131099826;
    public static final int list_view_ordinary = 2131099825;
    public static final int list_view_ordinary_one = 2131099828;
    public static final int loading_icon = 2131099845;
    public static final int loadmore_view = 2131099843;
    public static final int loadstate_iv = 2131099847;
    public static final int loadstate_tv = 2131099846;
    public static final int location_layout = 2131099775;
    public static final int login_btn = 2131099873;
    public static final int login_forgetpass = 2131099875;
    public static final int login_password = 2131099872;
    public static final int login_reg = 2131099874;
    public static final int login_username = 2131099871;
    public static final int m_layout = 2131099884;
    public static final int m_radio = 2131099881;
    public static final int menu_layout = 2131099711;
    public static final int merchant_textView = 2131099885;
    /**
     * This is the view ID 0x7f060030. Handing it to getString or getDrawable gives
     * Resources.NotFoundException, or another resource if some other entry happens to have that
     * number.
     */
    public static final int message = 2131099696;
    public static final int message_info_layout = 2131099829;
    public static final int money = 2131099788;
    public static final int msg_content = 2131099787;
    public static final int msg_conter_list_view = 2131099811;
    public static final int msg_conter_send_time = 2131099832;
    public static final int msg_conter_title = 2131099831;
    public static final int msg_empty = 2131099833;
    public static final int msg_icon = 2131099830;
    public static final int msg_option_layout = 2131099814;
    public static final int msg_title = 2131099786;
    public static final int my_data_list_view = 2131099732;
    public static final int my_home_linearLayout = 2131099733;
    public static final int my_photo = 2131099736;
    public static final int name = 2131099685;
    public static final int negativeButton = 2131099695;
    public static final int new_password = 2131099867;
    public static final int nickname = 2131099738;
    /**
     * no, like yes below, is a view name. The R$string no is a separate entry with its own number.
     */
    public static final int no = 2131099699;
    public static final int number = 2131099686;
    public static final int old_password = 2131099877;
    public static final int option = 2131099862;
    public static final int option_layout = 2131099861;
    public static final int ordinary_w = 2131099792;
    public static final int ordinary_w_progress = 2131099793;
    public static final int pager_layout = 2131099724;
    public static final int password = 2131099693;
    public static final int pay_account = 2131099800;
    public static final int pay_btn = 2131099807;
    public static final int pay_method_listview = 2131099804;
    public static final int pay_success_back = 2131099839;
    public static final int phone_number = 2131099737;
    public static final int picture = 2131099682;
    public static final int pictureNames = 2131099679;
    public static final int pictureNamesLayout = 2131099678;
    public static final int pictureNamesSuperLayout = 2131099677;
    public static final int pictures = 2131099676;
    public static final int pop_layout = 2131099840;
    public static final int positiveButton = 2131099694;
    public static final int price = 2131099765;
    public static final int progressContainer = 2131099772;
    public static final int progress_bar = 2131099790;
    public static final int provinceName = 2131099776;
    public static final int pull_icon = 2131099849;
    public static final int pullup_icon = 2131099844;
    public static final int query_money = 2131099815;
    public static final int quit = 2131099659;
    public static final int radioGroup = 2131099805;
    public static final int recharge_line = 2131099754;
    public static final int recharge_line_two = 2131099755;
    public static final int refresh_view_layout = 2131099756;
    public static final int refreshing_icon = 2131099850;
    public static final int relativeLayout = 2131099704;
    public static final int relative_layout = 2131099729;
    public static final int resetpassword_btn = 2131099879;
    public static final int restart_preview = 2131099660;
    public static final int return_scan_result = 2131099661;
    public static final int right_text = 2131099735;
    public static final int rl = 2131099703;
    public static final int round = 2131099651;
    public static final int roundProgress = 2131099764;
    public static final int sb_default = 2131099747;
    public static final int scan_wash = 2131099863;
    public static final int search_book_contents_failed = 2131099662;
    public static final int search_book_contents_succeeded = 2131099663;
    public static final int search_history_text = 2131099759;
    public static final int search_title = 2131099864;
    public static final int select = 2131099681;
    public static final int select_photo = 2131099698;
    public static final int select_photography = 2131099697;
    public static final int shcool_name = 2131099853;
    public static final int show_result = 2131099838;
    public static final int sn_list = 2131099854;
    public static final int spiner_text = 2131099860;
    public static final int split = 2131099667;
    public static final int start = 2131099892;
    public static final int start_washer = 2131099789;
    public static final int state_iv = 2131099852;
    public static final int state_tv = 2131099851;
    public static final int status = 2131099808;
    public static final int sub_data_list = 2131099827;
    public static final int submit = 2131099820;
    public static final int suggest_btn_layout = 2131099752;
    public static final int surplus_time = 2131099769;
    public static final int text = 2131099791;
    public static final int thumbnail = 2131099684;
    public static final int time = 2131099707;
    public static final int time_label = 2131099768;
    public static final int time_layout = 2131099767;
    public static final int title = 2131099691;
    public static final int title_back = 2131099674;
    public static final int title_back_layout = 2131099813;
    public static final int title_layout = 2131099672;
    public static final int title_title = 2131099675;
    public static final int total_count = 2131099795;
    /**
     * This view ID is a different resource from the attr type and the string type, even though all
     * three share the name.
     */
    public static final int type = 2131099770;
    public static final int type_two = 2131099783;
    public static final int unifiedorder_btn = 2131099834;
    public static final int update_progress = 2131099857;
    public static final int upload_image = 2131099750;
    public static final int user_modify_layout = 2131099876;
    public static final int verif_code = 2131099868;
    public static final int version_cancel = 2131099859;
    public static final int version_progress_test = 2131099858;
    public static final int version_title = 2131099856;
    public static final int view_line = 2131099855;
    public static final int viewpager_one = 2131099889;
    public static final int viewpager_radiolayout = 2131099888;
    public static final int viewpager_three = 2131099891;
    public static final int viewpager_two = 2131099890;
    public static final int visible = 2131099648;
    public static final int w_list_view = 2131099757;
    public static final int wash_bg = 2131099702;
    public static final int wash_bg_layout = 2131099701;
    public static final int washer_detail_layout = 2131099763;
    public static final int way = 2131099812;
    public static final int webview = 2131099665;
    public static final int weixin = 2131099798;
    public static final int weixin_timeline = 2131099822;
    public static final int welcome_viewpager = 2131099887;
    public static final int window_btn = 2131099690;
    public static final int window_message = 2131099689;
    public static final int window_title = 2131099688;
    public static final int work_count = 2131099794;
    /**
     * yes has one number here and a different one in R$drawable.
     */
    public static final int yes = 2131099687;
    public static final int zhifubao = 2131099797;
    public static final int zhifubao_account = 2131099801;
}
