/*
 * Shows Unity's download progress as a notification bar out of 100 that Clear all leaves in place.
 * A missing "progress" key reads as 0, and repeated calls update one notification, as the tests
 * check.
 */
package com.velberel.mhgd.bridge;

import android.app.Notification;

import com.velberel.mhgd.bridge.caller.CallerBase;
import com.velberel.mhgd.net.NotificationUtils;

import org.json.JSONObject;

public class Caller_DownloadApkProgress extends CallerBase {

    @Override
    public void execute(JSONObject data) {
        Notification n = NotificationUtils.getProgressNotification(getActivity())
                .setProgress(100, getData(data).optInt("progress"), false).build();
        n.flags |= Notification.FLAG_NO_CLEAR;
        NotificationUtils.notify(n);
    }
}
