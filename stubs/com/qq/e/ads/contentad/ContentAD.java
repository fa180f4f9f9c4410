package com.qq.e.ads.contentad;

import android.content.Context;

import com.qq.e.ads.nativ.NativeMediaADData;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GDT ad SDK's ContentAD, which can't be had here: a feed of three pages, each
 * of three information items and one ad, built from the request; past the last page it is empty.
 */
public class ContentAD {
    private final String posId;
    private final ContentADListener listener;

    public ContentAD(Context context, String posId, ContentADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD(int page, int channel, boolean manual) {
        AdError error = page < 1 ? new AdError(4004, "no such page") : GDTADManager.check(posId);
        GDTADManager.post(() -> {
            if (error != null) {
                listener.onNoContentAD(error.getErrorCode());
                return;
            }
            List<ContentAdData> items = new ArrayList<>();
            if (page <= 3) {
                for (int i = 1; i <= 3; i++) {
                    items.add(new ContentData("channel " + channel + ", page " + page + ", item " + i, posId, page * 100 + i));
                }
                items.add(new NativeMediaADData("ad " + posId + ", page " + page, "channel " + channel, GDTADManager.ecpm(posId)));
            }
            listener.onContentADLoaded(items);
        }, 0);
    }

    public interface ContentADListener {
        void onContentADLoaded(List<ContentAdData> ads);

        void onNoContentAD(int errorCode);

        void onContentADStatusChanged(ContentAdData contentAdData);

        void onContentADError(ContentAdData contentAdData, int errorCode);

        void onADVideoLoaded(ContentAdData contentAdData);
    }
}
