/*
 * Connects the game activity to the SDK singleton. The constructor registers caller objects under
 * string names with the base class, and each later lifecycle, result or permission hook passes the
 * same event to the SDK. onCreate starts SDK init. A successful init sets the shared
 * sdkInitSuccess flag and asks the registered start caller to answer any start request it has
 * already stored, so a request that arrived before init finishes is still answered. A failed init
 * shows a dialog on the UI thread whose second button runs init again.
 */
package com.velberel.mhgd;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.sjjh.callback.OnInitCallBack;
import com.sjjh.juhesdk.JuHeSdk;
import com.velberel.mhgd.bridge.Caller_DownloadApkProgress;
import com.velberel.mhgd.bridge.Caller_Installer;
import com.velberel.mhgd.bridge.Caller_RequestCreateRole;
import com.velberel.mhgd.bridge.Caller_RequestEnterGame;
import com.velberel.mhgd.bridge.Caller_RequestLevelUp;
import com.velberel.mhgd.bridge.Caller_RequestLogin;
import com.velberel.mhgd.bridge.Caller_RequestStart;
import com.velberel.mhgd.bridge.UnityBridgeBase;
import com.velberel.mhgd.bridge.caller.Caller_Logout;

import org.json.JSONObject;

class UnityBridge extends UnityBridgeBase {

    private GameActivity _ac;

    /**
     * Each string is the key the base class stores that caller under, and each name gets its own
     * fresh caller instance.
     */
    UnityBridge(GameActivity act) {
        super(act);
        _ac = act;
        registerCall("requestStart", new Caller_RequestStart());
        registerCall("requestLogin", new Caller_RequestLogin());
        registerCall("requestInstaller", new Caller_Installer());
        registerCall("requestCreateRole", new Caller_RequestCreateRole());
        registerCall("requestEnterGame", new Caller_RequestEnterGame());
        registerCall("requestLevelUp", new Caller_RequestLevelUp());
        registerCall("logout", new Caller_Logout());
        registerCall("callAppDownloadProcess", new Caller_DownloadApkProgress());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The SDK receives the activity's creation before init begins. initSDK runs only from here
        // and from the retry button, so init starts once per creation unless it fails.
        JuHeSdk.getInstance().onCreate(_ac);
        initSDK();
    }

    private void initSDK() {
        JuHeSdk.getInstance().doJuHeInit(_ac, new OnInitCallBack() {
            @Override
            public void onInitSuccess(JSONObject jsonObject) {
                Log.d("kxd", "Demo init result = " + jsonObject.toString());

                Log.d("mhgdmhgd", "------------------------sdk init success");

                // The flag is set before the handler runs. A start request that arrives after this
                // point is answered directly in its execute method, and one that arrived earlier
                // is answered by this call. If there is no stored request yet, the handler returns
                // without sending anything.
                sdkInitSuccess = true;
                getComponent(Caller_RequestStart.class).sdkInitedHandle();
            }

            @Override
            public void onInitFailed(String errorCode, final String errorMsg, String errorExt) {
                Log.d("kxd", "Demo init failed, errorCode= " + errorCode + ", errorMsg = " + errorMsg + ", errorExt = " + errorExt);
                // The dialog is built inside runOnUiThread because Android dialogs must be shown
                // from the UI thread, and the code does not assume which thread the SDK callback
                // uses.
                _ac.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(_ac);
                        builder.setTitle("初始化失败");
                        builder.setMessage(errorMsg);
                        // This button only dismisses the dialog, so init stays failed and
                        // sdkInitSuccess stays false.
                        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                        builder.setNegativeButton("重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A retry starts a full new init. Each further failure shows a new
                                // dialog, so the user can retry any number of times.
                                initSDK();
                            }
                        });
                        // Being cancelable, the dialog can also be dismissed with back, which has
                        // the same effect as the first button.
                        builder.setCancelable(true);
                        builder.show();
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        // This hook and every hook below only pass the event on to the SDK singleton, with the
        // activity where the SDK call takes one, and do no other work.
        JuHeSdk.getInstance().onDestroy(_ac);
    }

    @Override
    public void onNewIntent(Intent intent) {
        JuHeSdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        JuHeSdk.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        JuHeSdk.getInstance().onBackPressed(_ac);
    }

    @Override
    public void onPause() {
        JuHeSdk.getInstance().onPause(_ac);
    }

    @Override
    public void onRestart() {
        JuHeSdk.getInstance().onRestart(_ac);
    }

    @Override
    public void onResume() {
        JuHeSdk.getInstance().onResume(_ac);
    }

    @Override
    public void onStart() {
        JuHeSdk.getInstance().onStart(_ac);
    }

    @Override
    public void onStop() {
        JuHeSdk.getInstance().onStop(_ac);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code and both arrays go to the SDK exactly as the activity received them.
        JuHeSdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
