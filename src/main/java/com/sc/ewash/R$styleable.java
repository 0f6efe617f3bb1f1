package com.sc.ewash;

/**
 * Each int[] lists attr IDs in ascending order. Each matching _name constant is that attr's
 * position in the array, and therefore in the TypedArray that obtainStyledAttributes returns for
 * it. For example, washCirclePoint[4] is 2130771972, which is R$attr.currentCounts, and
 * washCirclePoint_currentCounts is 4. If an array element changes or moves, its index constant
 * must change with it, or reads land on another attribute.
 */
public final class R$styleable {
    /**
     * The five elements are R$attr pointColor through currentCounts, 0x7f010000 to 0x7f010004.
     */
    public static final int[] washCirclePoint = {2130771968, 2130771969, 2130771970, 2130771971, 2130771972};
    public static final int washCirclePoint_pointColor = 0;
    public static final int washCirclePoint_pointRadius = 1;
    public static final int washCirclePoint_bigRadius = 2;
    public static final int washCirclePoint_circleCounts = 3;
    public static final int washCirclePoint_currentCounts = 4;
    /**
     * 16842828 is 0x0101004c. Package 0x01 marks an attribute of the platform itself rather than
     * this app's 0x7f, and the index constant names it as android:galleryItemBackground.
     */
    public static final int[] HelloGallery = {16842828};
    public static final int HelloGallery_android_galleryItemBackground = 0;
    /**
     * Index 4 here reads mCurrentCount (0x7f010009), not currentCounts, even though
     * washCirclePoint also uses index 4.
     */
    public static final int[] CustomRoundDotView = {2130771973, 2130771974, 2130771975, 2130771976, 2130771977};
    public static final int CustomRoundDotView_circleColor = 0;
    public static final int CustomRoundDotView_circleWidth = 1;
    public static final int CustomRoundDotView_dotCount = 2;
    public static final int CustomRoundDotView_splitSize = 3;
    public static final int CustomRoundDotView_mCurrentCount = 4;
    /**
     * This array has a single element, so its only valid index is 0.
     */
    public static final int[] CleanableEditText = {2130771978};
    public static final int CleanableEditText_cl_icon = 0;
    /**
     * There are 13 elements, R$attr entries 0x7f01000b to 0x7f010017, so the valid indices are 0
     * to 12.
     */
    public static final int[] HorizontalTextProgressBar = {2130771979, 2130771980, 2130771981, 2130771982, 2130771983,
            2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991};
    public static final int HorizontalTextProgressBar_progress_reached_color = 0;
    public static final int HorizontalTextProgressBar_progress_reached_height = 1;
    public static final int HorizontalTextProgressBar_progress_unreached_color = 2;
    public static final int HorizontalTextProgressBar_progress_unreached_height = 3;
    public static final int HorizontalTextProgressBar_progress_second_reached_color = 4;
    public static final int HorizontalTextProgressBar_progress_second_reached_height = 5;
    public static final int HorizontalTextProgressBar_progress_text_color = 6;
    public static final int HorizontalTextProgressBar_progress_text_size = 7;
    public static final int HorizontalTextProgressBar_progress_second_text_color = 8;
    public static final int HorizontalTextProgressBar_progress_second_text_size = 9;
    public static final int HorizontalTextProgressBar_progress_text_offset = 10;
    public static final int HorizontalTextProgressBar_progress_text_visibility = 11;
    public static final int HorizontalTextProgressBar_progress_second_text_visibility = 12;
    /**
     * Index 1 reads R$attr.type, 2130771993. This is the attr, not the view ID or string named
     * type.
     */
    public static final int[] XfermodeImageView = {2130771992, 2130771993};
    public static final int XfermodeImageView_borderRadius = 0;
    public static final int XfermodeImageView_type = 1;
    /**
     * There are 21 elements, R$attr entries 0x7f01001a to 0x7f01002e, so the valid indices are 0
     * to 20. They must stay aligned with the constants below.
     */
    public static final int[] SwitchButton = {2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999,
            2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008,
            2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014};
    public static final int SwitchButton_onDrawable = 0;
    public static final int SwitchButton_offDrawable = 1;
    public static final int SwitchButton_thumbDrawable = 2;
    public static final int SwitchButton_thumb_margin = 3;
    public static final int SwitchButton_thumb_marginTop = 4;
    public static final int SwitchButton_thumb_marginBottom = 5;
    public static final int SwitchButton_thumb_marginLeft = 6;
    public static final int SwitchButton_thumb_marginRight = 7;
    public static final int SwitchButton_thumb_width = 8;
    public static final int SwitchButton_thumb_height = 9;
    public static final int SwitchButton_onColor = 10;
    public static final int SwitchButton_offColor = 11;
    public static final int SwitchButton_thumbColor = 12;
    public static final int SwitchButton_thumbPressedColor = 13;
    public static final int SwitchButton_animationVelocity = 14;
    public static final int SwitchButton_radius = 15;
    public static final int SwitchButton_measureFactor = 16;
    public static final int SwitchButton_insetLeft = 17;
    public static final int SwitchButton_insetRight = 18;
    public static final int SwitchButton_insetTop = 19;
    public static final int SwitchButton_insetBottom = 20;
}
