package com.velberel.mhgd.bridge;

import com.velberel.mhgd.bridge.caller.CallerBase;
import com.velberel.mhgd.net.NotificationUtils;

import org.json.JSONObject;

public class Caller_DownloadApkProgress extends CallerBase {

    @Override
    public void execute(JSONObject data) {
        NotificationUtils.notify(NotificationUtils.getProgressNotification(getActivity())
                .setProgress(100, getData(data).optInt("progress"), false).build());
    }
}
