package com.sc.ewash;

/**
 * Attribute IDs use type byte 0x01. For example, pointColor 2130771968 is 0x7f010000, and
 * insetBottom 2130772014 is 0x7f01002e, entry 46. The names are listed alphabetically, but the
 * entry numbers do not follow that order, so never work out an ID from its position in this list.
 */
public final class R$attr {
    /**
     * This number also appears inside R$styleable.SwitchButton. If an attr's ID changes, the
     * matching array element must change with it, or obtainStyledAttributes reads the wrong slot.
     */
    public static final int animationVelocity = 2130772008;
    public static final int bigRadius = 2130771970;
    public static final int borderRadius = 2130771992;
    public static final int circleColor = 2130771973;
    public static final int circleCounts = 2130771971;
    public static final int circleWidth = 2130771974;
    public static final int cl_icon = 2130771978;
    /**
     * currentCounts and mCurrentCount are two separate attributes with two IDs. They belong to
     * different styleables, so one cannot stand in for the other.
     */
    public static final int currentCounts = 2130771972;
    public static final int dotCount = 2130771975;
    public static final int insetBottom = 2130772014;
    public static final int insetLeft = 2130772011;
    public static final int insetRight = 2130772012;
    public static final int insetTop = 2130772013;
    public static final int mCurrentCount = 2130771977;
    public static final int measureFactor = 2130772010;
    public static final int offColor = 2130772005;
    public static final int offDrawable = 2130771995;
    public static final int onColor = 2130772004;
    public static final int onDrawable = 2130771994;
    /**
     * This is the lowest attr entry and the first element of R$styleable.washCirclePoint.
     */
    public static final int pointColor = 2130771968;
    public static final int pointRadius = 2130771969;
    public static final int progress_reached_color = 2130771979;
    public static final int progress_reached_height = 2130771980;
    public static final int progress_second_reached_color = 2130771983;
    public static final int progress_second_reached_height = 2130771984;
    public static final int progress_second_text_color = 2130771987;
    public static final int progress_second_text_size = 2130771988;
    public static final int progress_second_text_visibility = 2130771991;
    public static final int progress_text_color = 2130771985;
    public static final int progress_text_offset = 2130771989;
    public static final int progress_text_size = 2130771986;
    public static final int progress_text_visibility = 2130771990;
    public static final int progress_unreached_color = 2130771981;
    public static final int progress_unreached_height = 2130771982;
    public static final int radius = 2130772009;
    public static final int splitSize = 2130771976;
    public static final int thumbColor = 2130772006;
    public static final int thumbDrawable = 2130771996;
    public static final int thumbPressedColor = 2130772007;
    public static final int thumb_height = 2130772003;
    public static final int thumb_margin = 2130771997;
    public static final int thumb_marginBottom = 2130771999;
    public static final int thumb_marginLeft = 2130772000;
    public static final int thumb_marginRight = 2130772001;
    public static final int thumb_marginTop = 2130771998;
    public static final int thumb_width = 2130772002;
    /**
     * type is also the name of an R$id entry, but that is a different resource with a different
     * number: 0x7f010019 here, 0x7f06007a there.
     */
    public static final int type = 2130771993;
}
