package com.sc.ewash;

/**
 * Layout IDs use type byte 0x03 and run without gaps in name order, from activity_capture
 * 0x7f030000 to welcome_two 0x7f03004e, giving 79 entries. Inserting a name shifts every later
 * number.
 */
public final class R$layout {
    /**
     * Pass this to setContentView or LayoutInflater.inflate. The view IDs inside the layout come
     * from R$id, not from this class.
     */
    public static final int activity_capture = 2130903040;
    public static final int album_activity = 2130903041;
    public static final int album_activity_gridview_item = 2130903042;
    public static final int album_activity_listview_item = 2130903043;
    public static final int alert_window = 2130903044;
    public static final int custom_dialog_layout = 2130903045;
    public static final int dialog_exit_app_layout = 2130903046;
    public static final int dialog_select_image = 2130903047;
    public static final int e_fragment_home = 2130903048;
    public static final int e_guide = 2130903049;
    public static final int e_home = 2130903050;
    public static final int e_home_laundry = 2130903051;
    public static final int e_home_my_data_list = 2130903052;
    public static final int e_home_my_data_list_item = 2130903053;
    public static final int e_home_my_list = 2130903054;
    public static final int e_home_my_list_item = 2130903055;
    public static final int e_home_my_pset_list = 2130903056;
    public static final int e_home_my_pset_list_item = 2130903057;
    public static final int e_home_my_suggest_add = 2130903058;
    public static final int e_home_recharge = 2130903059;
    public static final int e_home_recharge_list_item = 2130903060;
    public static final int e_home_washer = 2130903061;
    public static final int e_home_washer_address = 2130903062;
    public static final int e_home_washer_address_grid_view_item = 2130903063;
    public static final int e_home_washer_address_item = 2130903064;
    public static final int e_home_washer_detail_list_item = 2130903065;
    public static final int e_home_washer_item = 2130903066;
    public static final int e_main = 2130903067;
    public static final int e_my_area_list = 2130903068;
    public static final int e_my_area_list_item = 2130903069;
    public static final int e_my_fairy_list = 2130903070;
    public static final int e_my_fairy_list_item = 2130903071;
    public static final int e_my_invite_friends = 2130903072;
    public static final int e_my_msg_detail_dialog = 2130903073;
    public static final int e_pay_method_list_item = 2130903074;
    public static final int e_pay_success_dialog = 2130903075;
    public static final int e_progress = 2130903076;
    public static final int e_recharge_balance_proposed = 2130903077;
    public static final int e_recharge_balance_proposed_detail = 2130903078;
    public static final int e_recharge_comfirm_payment = 2130903079;
    public static final int e_recharge_consumption_record_list = 2130903080;
    public static final int e_recharge_consumption_record_list_item = 2130903081;
    public static final int e_recharge_friends_popuwindow = 2130903082;
    public static final int e_recharge_immediate_recharge = 2130903083;
    public static final int e_recharge_record_list = 2130903084;
    public static final int e_recharge_record_list_item = 2130903085;
    public static final int e_recharge_record_title = 2130903086;
    public static final int e_user_detail_sex_dialog = 2130903087;
    public static final int e_user_detail_text_dialog = 2130903088;
    public static final int e_user_share_popuwindow = 2130903089;
    public static final int e_wash_use_dialog = 2130903090;
    public static final int e_washer_detail_list = 2130903091;
    public static final int e_washer_sub_data_list = 2130903092;
    public static final int e_washer_sub_data_list_item = 2130903093;
    public static final int msg_conter_list_view = 2130903094;
    public static final int msg_conter_list_view_item = 2130903095;
    public static final int msg_conter_title = 2130903096;
    public static final int pay = 2130903097;
    public static final int pay_result = 2130903098;
    public static final int product_alert_dialog = 2130903099;
    public static final int pull_load_more = 2130903100;
    public static final int pull_refresh_head = 2130903101;
    /**
     * The numbers here rely on this app's own package byte 0x7f, so they identify layouts only
     * within this app's resources.
     */
    public static final int school_dialog_layout = 2130903102;
    public static final int school_list_item_dialog = 2130903103;
    public static final int softupdate_progress = 2130903104;
    public static final int spiner_item = 2130903105;
    public static final int title_back_common = 2130903106;
    public static final int title_common = 2130903107;
    public static final int title_wash_common = 2130903108;
    public static final int title_wash_list = 2130903109;
    public static final int title_washer_address = 2130903110;
    public static final int user_forgetpass = 2130903111;
    public static final int user_login = 2130903112;
    public static final int user_modify_password = 2130903113;
    public static final int user_register = 2130903114;
    public static final int welcome = 2130903115;
    public static final int welcome_one = 2130903116;
    public static final int welcome_three = 2130903117;
    public static final int welcome_two = 2130903118;
}
