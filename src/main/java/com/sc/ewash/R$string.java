package com.sc.ewash;

/**
 * String IDs use type byte 0x0a. For example, search_floor 2131361792 is 0x7f0a0000, and account
 * is 0x7f0a0039. The entries do not follow name order. Every constant here is an ID, not text, so
 * it must go through getString, or an int overload such as TextView.setText(int) or
 * Toast.makeText. Joining it into a String with + gives the decimal digits, not the text.
 */
public final class R$string {
    /**
     * TextView.setText(int) always treats its argument as a string ID. A count or amount passed as
     * a bare int therefore throws Resources.NotFoundException, or shows an unrelated string,
     * instead of showing the number. Convert such values with String.valueOf first.
     */
    public static final int account = 2131361849;
    public static final int accumulated = 2131362030;
    public static final int address = 2131361851;
    public static final int albums_upload = 2131362044;
    public static final int all_area = 2131361840;
    public static final int all_image = 2131362042;
    public static final int amounts = 2131361828;
    public static final int app_name = 2131361856;
    public static final int back = 2131361799;
    public static final int backslash = 2131361832;
    public static final int balance = 2131361847;
    /**
     * cancel and lc_cancel are separate entries with separate numbers. Changing the text of one
     * leaves the other unchanged.
     */
    public static final int cancel = 2131361896;
    public static final int check_update = 2131362029;
    public static final int clear_cache_OK = 2131361996;
    public static final int clear_cache_cancel = 2131361997;
    public static final int clear_cache_msg = 2131361999;
    public static final int clear_cache_tips = 2131361995;
    public static final int clear_cache_title = 2131361998;
    public static final int confirm_password = 2131361890;
    public static final int confirmed = 2131361895;
    public static final int current_location = 2131361841;
    public static final int d = 2131361994;
    public static final int db_operation_error = 2131362028;
    public static final int dehydration = 2131361842;
    public static final int dehydration_price = 2131361844;
    public static final int download_click_text = 2131361921;
    public static final int exchange_commodity = 2131362031;
    public static final int exchange_debris = 2131362032;
    public static final int exchange_success = 2131362033;
    public static final int exchange_success_tips = 2131361904;
    public static final int exit = 2131362055;
    public static final int exit_prompt = 2131361894;
    public static final int expected_time = 2131361819;
    public static final int fee_deduction_success = 2131361833;
    public static final int feedback_success = 2131362036;
    public static final int female = 2131361806;
    public static final int forget_password = 2131361884;
    public static final int gender = 2131361808;
    public static final int get_verify_code = 2131361858;
    public static final int home_home = 2131361859;
    public static final int home_list_item_code = 2131362015;
    public static final int home_list_item_message = 2131362011;
    public static final int home_list_item_settings = 2131362013;
    public static final int home_list_item_suggestions = 2131362012;
    public static final int home_list_item_user_qrcode = 2131362014;
    public static final int home_my = 2131361862;
    public static final int home_my_title = 2131362010;
    public static final int home_recharge = 2131361860;
    public static final int home_washert = 2131361861;
    public static final int image_path_error = 2131362022;
    public static final int image_unit = 2131362023;
    public static final int in_the_login = 2131362026;
    public static final int input_login_pwd = 2131361834;
    public static final int invitation_charge = 2131361816;
    public static final int invitation_code = 2131361903;
    public static final int invitation_friends_charge = 2131361815;
    public static final int invite_friends_tisp = 2131361836;
    public static final int invite_success = 2131361900;
    public static final int lastUpdateTime = 2131361990;
    public static final int lc_address_search_hint = 2131361940;
    public static final int lc_album_image = 2131361905;
    public static final int lc_cancel = 2131361984;
    public static final int lc_confirm_password = 2131361951;
    public static final int lc_confirmed = 2131361983;
    public static final int lc_empty = 2131361973;
    public static final int lc_error_network = 2131361986;
    public static final int lc_error_refresh = 2131361987;
    public static final int lc_exit_prompt = 2131361981;
    public static final int lc_feedback = 2131361976;
    public static final int lc_feedback_email = 2131361979;
    public static final int lc_feedback_hint = 2131361977;
    public static final int lc_feedback_title = 2131361978;
    public static final int lc_forget_goods_fragment = 2131361926;
    public static final int lc_forgetpass_phone = 2131361947;
    public static final int lc_fragment_goods_exchange_des = 2131361937;
    public static final int lc_fragment_goods_exchange_mileage = 2131361938;
    public static final int lc_fragment_list_counts = 2131361936;
    public static final int lc_fragment_list_exchange = 2131361934;
    public static final int lc_fragment_list_exchange_btn = 2131361933;
    public static final int lc_fragment_list_get = 2131361932;
    public static final int lc_fragment_list_share = 2131361935;
    public static final int lc_get_verify_code = 2131361960;
    public static final int lc_gift_goods = 2131361916;
    public static final int lc_gift_goods_dialog_close_string = 2131361931;
    public static final int lc_gift_goods_dialog_content_string = 2131361929;
    public static final int lc_gift_goods_dialog_content_title_string = 2131361928;
    public static final int lc_gift_goods_dialog_query_string = 2131361930;
    public static final int lc_gift_goods_dialog_title_string = 2131361927;
    public static final int lc_goods_search_hint = 2131361939;
    public static final int lc_goods_search_histort_text = 2131361942;
    public static final int lc_goods_search_label = 2131361941;
    public static final int lc_goods_search_result = 2131362046;
    public static final int lc_home_address = 2131361961;
    public static final int lc_home_address_qb = 2131361923;
    public static final int lc_home_address_title = 2131361963;
    public static final int lc_home_city_name = 2131361924;
    public static final int lc_home_city_name_switch = 2131361925;
    public static final int lc_home_details_title = 2131361964;
    public static final int lc_home_exchange_title = 2131361962;
    public static final int lc_home_gift = 2131361914;
    public static final int lc_home_switch = 2131361922;
    public static final int lc_init_get_fragment_button = 2131361908;
    public static final int lc_init_get_fragment_text = 2131361909;
    public static final int lc_login_forgetpass = 2131361912;
    public static final int lc_login_password = 2131361911;
    public static final int lc_login_register = 2131361913;
    public static final int lc_login_username = 2131361910;
    public static final int lc_mileage_end_context = 2131361972;
    public static final int lc_mileage_end_title = 2131361971;
    public static final int lc_mileage_fragment_share = 2131361943;
    public static final int lc_mileage_last_button_fragment = 2131361970;
    public static final int lc_mileage_last_text = 2131361969;
    public static final int lc_mileage_last_text_title = 2131361967;
    public static final int lc_mileage_last_text_title_null = 2131361968;
    public static final int lc_mileage_title_details = 2131361965;
    public static final int lc_mileage_title_last = 2131361966;
    public static final int lc_msg_conter = 2131361974;
    public static final int lc_msg_detail = 2131361975;
    public static final int lc_new_password = 2131361950;
    public static final int lc_next = 2131361946;
    public static final int lc_old_password = 2131361949;
    public static final int lc_please_wait = 2131361985;
    public static final int lc_register_resendverify_code = 2131361957;
    public static final int lc_register_verify_code = 2131361956;
    public static final int lc_register_verify_code_code = 2131361958;
    public static final int lc_register_verify_code_phone = 2131361959;
    public static final int lc_resetpass = 2131361948;
    public static final int lc_search_clear_history = 2131361915;
    public static final int lc_set_up = 2131361980;
    public static final int lc_submit = 2131361945;
    public static final int lc_sure = 2131361982;
    public static final int lc_user_account = 2131361952;
    public static final int lc_user_pwd = 2131361953;
    public static final int lc_user_recommend_code = 2131361954;
    public static final int lc_verify_code = 2131361955;
    public static final int lc_window_share_cancel = 2131361918;
    public static final int lc_window_share_timeline = 2131361920;
    public static final int lc_window_share_title = 2131361917;
    public static final int lc_window_share_weixin = 2131361919;
    public static final int load_fail = 2131362054;
    public static final int load_full = 2131361991;
    public static final int load_succeed = 2131362053;
    public static final int loading = 2131361902;
    public static final int login = 2131361881;
    public static final int machine_master = 2131361803;
    public static final int male = 2131361807;
    /**
     * This is the string 0x7f0a0016. The view ID and the drawable with the same name have other
     * numbers and cannot be swapped for it.
     */
    public static final int message = 2131361814;
    public static final int mileage_last_msg = 2131362007;
    public static final int mileage_location_toast = 2131362045;
    public static final int mileage_msg = 2131362008;
    public static final int mileage_title = 2131362009;
    public static final int min_length = 2131362040;
    public static final int modify_password = 2131361880;
    public static final int modify_pwd_success = 2131362037;
    public static final int more = 2131361993;
    public static final int msg_warning = 2131361804;
    public static final int my_data = 2131361863;
    public static final int my_exit = 2131361870;
    public static final int my_feedback = 2131361868;
    public static final int my_invite = 2131361871;
    public static final int my_invite_friends = 2131361867;
    public static final int my_message = 2131361864;
    public static final int my_modify_password = 2131361869;
    public static final int my_parameter_setup = 2131361866;
    public static final int my_spiritd = 2131361865;
    public static final int network_anomaly = 2131362034;
    public static final int network_req_error = 2131362035;
    public static final int new_password = 2131361888;
    public static final int new_user_register = 2131361885;
    public static final int nickname = 2131361848;
    /**
     * The view ID no is a different resource. Only this constant yields text.
     */
    public static final int no = 2131361853;
    public static final int no_data = 2131361992;
    public static final int not_conn_server = 2131362038;
    public static final int not_empty = 2131362039;
    public static final int not_search_record = 2131361793;
    public static final int offline_notice_msg = 2131361892;
    public static final int offline_notice_title = 2131361891;
    public static final int old_password = 2131361889;
    public static final int order_info = 2131361824;
    public static final int order_money = 2131361823;
    public static final int password = 2131361883;
    public static final int password_reset = 2131361879;
    public static final int pay_method = 2131361821;
    /**
     * As with every entry, the ID is fixed only against the resources packaged with it, so do not
     * store these numbers outside the running app.
     */
    public static final int pay_result_callback_msg = 2131362056;
    public static final int payment_date = 2131361829;
    public static final int phone_num_validation = 2131362025;
    public static final int phone_number = 2131361882;
    public static final int pictures_upload = 2131362043;
    public static final int price = 2131361817;
    public static final int pull_loading = 2131362052;
    public static final int pull_to_refresh = 2131361988;
    public static final int pullup_to_load = 2131362050;
    public static final int qrcode_desc = 2131362041;
    public static final int query_balance = 2131361809;
    public static final int recharge = 2131361800;
    public static final int recharge_amounts = 2131361812;
    public static final int recharge_balance_give = 2131361877;
    public static final int recharge_balance_proposed = 2131361876;
    public static final int recharge_balance_reflected = 2131361875;
    public static final int recharge_consumption_record = 2131361874;
    public static final int recharge_immediately = 2131361872;
    public static final int recharge_method = 2131361811;
    public static final int recharge_record = 2131361873;
    public static final int recharge_success = 2131361801;
    public static final int recharge_time = 2131361810;
    public static final int refresh_fail = 2131362049;
    public static final int refresh_succeed = 2131362048;
    public static final int refreshing = 2131362047;
    public static final int register = 2131361944;
    public static final int release_to_load = 2131362051;
    public static final int release_to_refresh = 2131361989;
    public static final int scan_tips = 2131361898;
    public static final int scan_washer = 2131361802;
    public static final int search_floor = 2131361792;
    public static final int search_shcool = 2131361795;
    public static final int select_merchant = 2131361901;
    public static final int select_pay_method = 2131361822;
    public static final int send_msg = 2131361878;
    public static final int soft_update_cancel = 2131362006;
    public static final int soft_update_info = 2131362002;
    public static final int soft_update_later = 2131362004;
    public static final int soft_update_no = 2131362000;
    public static final int soft_update_title = 2131362001;
    public static final int soft_update_updatebtn = 2131362003;
    public static final int soft_updating = 2131362005;
    public static final int start_wash_error = 2131361796;
    /**
     * Names are used exactly as spelled in the resources. Fixing the spelling here alone would
     * stop matching the resource name.
     */
    public static final int subimt = 2131361886;
    public static final int submit_data = 2131362024;
    public static final int suggest_hint = 2131361846;
    public static final int sure = 2131361893;
    public static final int sure_pay = 2131361820;
    public static final int sure_turn_out = 2131361827;
    public static final int surplus_time = 2131361843;
    public static final int sweep_error = 2131361899;
    public static final int sweep_result = 2131361854;
    public static final int sweep_text = 2131361855;
    public static final int sweep_title = 2131361897;
    public static final int tisp_msg = 2131361835;
    /**
     * type is also an attr and a view ID, each with its own number.
     */
    public static final int type = 2131361818;
    public static final int upload_image = 2131361907;
    public static final int upload_img = 2131361794;
    public static final int upload_pic_success = 2131361906;
    public static final int use = 2131361837;
    public static final int user_empty_msg = 2131362020;
    public static final int user_empty_msg_title = 2131362021;
    public static final int user_setup_check_update = 2131362016;
    public static final int user_setup_empty_cache = 2131362017;
    public static final int user_setup_exit_login = 2131362019;
    public static final int user_setup_update_password = 2131362018;
    public static final int verification_code = 2131361887;
    public static final int vf_code_validation = 2131362027;
    public static final int wait_get_verify_code = 2131361857;
    public static final int want_wash = 2131361850;
    public static final int wash_price = 2131361845;
    public static final int washer = 2131361805;
    public static final int washer_progress = 2131361852;
    public static final int wei_xin_install_hint = 2131361798;
    public static final int wei_xin_share_install_hint = 2131361797;
    public static final int weixin = 2131361813;
    public static final int weixin_account = 2131361830;
    public static final int withdrawals_weixin_wallet = 2131361826;
    public static final int withdrawals_zhifubao = 2131361825;
    public static final int xiao_jing = 2131361838;
    public static final int xiao_jing_desc = 2131361839;
    public static final int zhifubao_account = 2131361831;
}
