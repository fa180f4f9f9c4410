package com.qq.e.ads.contentad;

import com.qq.e.ads.ContentAdType;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the GDT ad SDK's ContentData, which can't be had here: an information item. What
 * the stand-in can't know stays empty or zero.
 */
public class ContentData implements ContentAdData {
    private final String title;
    private final String from;
    private final long pv;

    public ContentData(String title, String from, long pv) {
        this.title = title;
        this.from = from;
        this.pv = pv;
    }

    public ContentAdType getType() { return ContentAdType.INFORMATION; }
    public String getContentType() { return ""; }
    public long getElapseTime() { return 0; }
    public String getFrom() { return from; }
    public List<String> getImages() { return Collections.emptyList(); }
    public long getPostTime() { return 0; }
    public long getPv() { return pv; }
    public boolean isBigPic() { return false; }
    public String getTitle() { return title; }
    public String getLabel() { return ""; }
    public long getPlayCount() { return 0; }
    public long getRuntime() { return 0; }
    public int getcommentNum() { return 0; }
}
