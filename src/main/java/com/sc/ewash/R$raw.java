package com.sc.ewash;

/**
 * Raw IDs use type byte 0x05. beep is 0x7f050000, opened as a stream through
 * Resources.openRawResource.
 */
public final class R$raw {
    public static final int beep = 2131034112;
}
