package com.sc.ewash;

/**
 * Style IDs use type byte 0x0b. AppBaseTheme 2131427328 is 0x7f0b0000. These numbers go wherever a
 * style or theme resource ID is expected.
 */
public final class R$style {
    public static final int AnimBottom = 2131427341;
    public static final int AppBaseTheme = 2131427328;
    public static final int AppTheme = 2131427330;
    public static final int Dialog = 2131427343;
    public static final int DialogText = 2131427344;
    /**
     * A Java field name cannot hold a dot, so an underscore here may stand in for a dot in the
     * style's own name.
     */
    public static final int DialogText_Title = 2131427345;
    public static final int MD = 2131427338;
    public static final int MaterialDesignStyle = 2131427340;
    public static final int MyDialogStyleBottom = 2131427342;
    public static final int PauseDialogTitle = 2131427337;
    public static final int SwitchButtonStyle = 2131427339;
    public static final int Theme_Start = 2131427329;
    public static final int center_dialog = 2131427336;
    public static final int list_footer_progress_bar_style = 2131427332;
    public static final int list_header_progress_bar_style = 2131427331;
    public static final int mileage_list_item_style = 2131427333;
    public static final int self_define_ProgressBar = 2131427335;
    public static final int transparent = 2131427334;
}
