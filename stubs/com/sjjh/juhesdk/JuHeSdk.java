package com.sjjh.juhesdk;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.sjjh.callback.OnInitCallBack;
import com.sjjh.utils.JuHeUtils;

import org.json.JSONObject;

import java.util.Collections;

/** Stand-in for the JuHe aggregation SDK, a sign-in service not rebuilt here. Init fails offline. */
public class JuHeSdk {

    private static final JuHeSdk INSTANCE = new JuHeSdk();

    private boolean inited;

    public static JuHeSdk getInstance() {
        return INSTANCE;
    }

    public void doJuHeInit(Activity activity, OnInitCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo network = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            inited = network != null && network.isConnected();
            if (inited) {
                callBack.onInitSuccess(new JSONObject());
            } else {
                callBack.onInitFailed("-1", "no network connection", "");
            }
        });
    }

    public JSONObject doJuHeLogin(Activity activity) {
        return new JSONObject(Collections.singletonMap(inited ? "account" : "error",
                inited ? "jh_" + JuHeUtils.getImei(activity) : "sdk not initialised"));
    }

    public void doJuHeLogout(Activity activity) {
        log("logout");
    }

    public void submitRoleInfo(Activity activity, String event, JSONObject role) {
        log(event + " " + role);
    }

    public void onBackPressed(Activity activity) { activity.finish(); }
    public void onCreate(Activity activity) { log("onCreate"); }
    public void onStart(Activity activity) { log("onStart"); }
    public void onRestart(Activity activity) { log("onRestart"); }
    public void onResume(Activity activity) { log("onResume"); }
    public void onPause(Activity activity) { log("onPause"); }
    public void onStop(Activity activity) { log("onStop"); }
    public void onDestroy(Activity activity) { log("onDestroy"); }
    public void onNewIntent(Intent intent) { log("onNewIntent"); }
    public void onActivityResult(int requestCode, int resultCode, Intent data) { log("onActivityResult"); }
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { log("onRequestPermissionsResult"); }

    private static void log(String message) {
        Log.i("JuHeSdk", message);
    }
}
