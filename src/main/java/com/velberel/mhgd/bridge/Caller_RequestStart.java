/*
 * Answers the start request with CDN URLs, the public Downloads path and the package name, then
 * adds a device id once the SDK is ready. execute fills in the request and stores it. If the
 * bridge's init flag is already set, it replies immediately. Otherwise the bridge's init callback
 * later calls sdkInitedHandle to send the reply.
 */
package com.velberel.mhgd.bridge;

import android.os.Environment;
import android.util.Log;

import com.sjjh.utils.JuHeUtils;
import com.ixnonia.mi.BuildConfig;
import com.velberel.mhgd.GameActivity;
import com.velberel.mhgd.bridge.caller.Caller_RequestStartBase;

import org.json.JSONException;
import org.json.JSONObject;

public class Caller_RequestStart extends Caller_RequestStartBase {

    @Override
    public void execute(JSONObject data) {
        try {
            data = getData(data);
            _ac = getActivity();

			data.put("rootURL", "https://cdn.example/");
            data.put("configURL", "https://cdn.example/" + "config/config_release.json");
            // The path ends with the flavor type from BuildConfig, so builds with different flavor
            // types point at different APK folders.
            data.put("apkURL", "https://cdn.example/" + "android/"+BuildConfig.FLAVOR_type);

            data.put("installDir", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
            data.put("packageName", getActivity().getPackageName());
            Log.d("mhgdmhgd", "------------------------request start");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request is stored even when a put threw, so whatever fields were added before the
        // error are still sent.
        _request = data;
        if (getBridge().sdkInitSuccess){
            sdkInitedHandle();
        }
    }

    public void sdkInitedHandle(){
        // This returns early when init finishes before any start request has arrived. execute then
        // sends the reply itself.
        if (_request == null)
            return;
        String imei = JuHeUtils.getImei(_ac);
        Log.d("mhgdmhgd", "------------------------get imei " + imei);
        try {
            _request.put("deviceId", imei);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("mhgdmhgd", "------------------------return to unity");
        notifyUnity(_request);
    }


    private GameActivity _ac;
    private JSONObject _request;

}
