/*
 * Unity's host activity: it builds one UnityBridge in onCreate and hands it every lifecycle
 * callback and every named call from Unity. Setup callbacks call super before the bridge, and
 * teardown callbacks call the bridge before super, so the bridge always works against a live
 * activity.
 */
package com.velberel.mhgd;

import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONException;

public class GameActivity extends UnityPlayerActivity {

    private UnityBridge _bridge;

    /**
     * Passes the caller name and the raw JSON text, which may be null, to the bridge; malformed
     * JSON surfaces as JSONException. This works only after onCreate, since _bridge is null until
     * then.
     */
    public void callFromUnity(String name, String json) throws JSONException {
        _bridge.call(name, json);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _bridge = new UnityBridge(this);
        _bridge.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        _bridge.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        _bridge.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        _bridge.onResume();
    }

    @Override
    protected void onPause() {
        _bridge.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        _bridge.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        _bridge.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        _bridge.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        _bridge.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Does not call super, so whether Back closes the activity rests with the bridge; in the tests
     * the SDK stub finishes it.
     */
    @Override
    public void onBackPressed() {
        _bridge.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        _bridge.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
