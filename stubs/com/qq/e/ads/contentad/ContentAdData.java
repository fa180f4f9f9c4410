package com.qq.e.ads.contentad;

import com.qq.e.ads.ContentAdType;

/** Stand-in for the GDT ad SDK's ContentAdData, which can't be had here: an item of the feed. */
public interface ContentAdData {
    ContentAdType getType();
}
