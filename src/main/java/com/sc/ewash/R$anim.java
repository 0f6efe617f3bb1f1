package com.sc.ewash;

/**
 * Each value packs three parts as 0xPPTTEEEE: package 0x7f, type 0x04 for this class, then the
 * entry index. For example, 2130968576 is 0x7f040000, entry 0.
 */
public final class R$anim {
    public static final int pull_reverse_anim = 2130968576;
    public static final int pull_rotating = 2130968577;
    public static final int push_bottom_in = 2130968578;
    public static final int push_bottom_out = 2130968579;
}
