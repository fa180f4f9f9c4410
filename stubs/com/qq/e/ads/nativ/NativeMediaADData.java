package com.qq.e.ads.nativ;

import com.qq.e.ads.ContentAdType;
import com.qq.e.ads.contentad.ContentAdData;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the GDT ad SDK's NativeMediaADData, which can't be had here: an ad item of the
 * feed. What the stand-in can't know stays empty or zero.
 */
public class NativeMediaADData implements ContentAdData {
    private final String title;
    private final String desc;
    private final int ecpm;

    public NativeMediaADData(String title, String desc, int ecpm) {
        this.title = title;
        this.desc = desc;
        this.ecpm = ecpm;
    }

    public ContentAdType getType() { return ContentAdType.AD; }
    public String getTitle() { return title; }
    public String getDesc() { return desc; }
    public String getIconUrl() { return ""; }
    public String getImgUrl() { return ""; }
    public int getAdPatternType() { return 0; }
    public List<String> getImgList() { return Collections.emptyList(); }
    public boolean isAPP() { return false; }
    public int getAPPStatus() { return 0; }
    public int getProgress() { return 0; }
    public long getDownloadCount() { return 0; }
    public int getAPPScore() { return 0; }
    public double getAPPPrice() { return 0; }
    public boolean isVideoAD() { return false; }
    public boolean isVideoLoaded() { return false; }
    public boolean isPlaying() { return false; }
    public int getDuration() { return 0; }
    public int getCurrentPosition() { return 0; }
    public int getECPM() { return ecpm; }
    public String getECPMLevel() { return ""; }
}
