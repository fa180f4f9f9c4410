package com.qq.e.ads;

/** Stand-in for the GDT ad SDK's ContentAdType, which can't be had here. */
public enum ContentAdType {
    AD, INFORMATION
}
