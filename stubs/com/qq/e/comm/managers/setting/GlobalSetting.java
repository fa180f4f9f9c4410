package com.qq.e.comm.managers.setting;

/** Stand-in for the GDT ad SDK's GlobalSetting, which can't be had here: it keeps the channel. */
public class GlobalSetting {
    private static int channel;

    public static void setChannel(int channel) {
        GlobalSetting.channel = channel;
    }
}
