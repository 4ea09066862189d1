package com.sjjh.utils;

import android.content.Context;
import android.provider.Settings;

/** Stand-in for the JuHe SDK's utilities: the device's identifier is its ANDROID_ID. */
public class JuHeUtils {

    public static String getImei(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
