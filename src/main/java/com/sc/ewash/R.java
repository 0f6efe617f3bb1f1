package com.sc.ewash;

public final class R {}
