package com.sc.ewash;

/**
 * Integer IDs use type byte 0x09. num_cols is 0x7f090000 and angle_270 is 0x7f090001. Read the
 * stored number with Resources.getInteger, because this constant is only the ID.
 */
public final class R$integer {
    public static final int angle_270 = 2131296257;
    public static final int num_cols = 2131296256;
}
