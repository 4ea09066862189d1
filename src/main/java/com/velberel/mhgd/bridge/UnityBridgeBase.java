/*
 * Routes Unity's calls by name to registered callers and finds callers by class; lifecycle
 * handling is left to subclasses.
 */
package com.velberel.mhgd.bridge;

import android.content.Intent;
import android.os.Bundle;

import com.velberel.mhgd.GameActivity;
import com.velberel.mhgd.bridge.caller.CallerBase;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public abstract class UnityBridgeBase {

    public boolean sdkInitSuccess;

    private final GameActivity _ac;
    private final Map<String, CallerBase> _calls = new HashMap<>();
    private final Map<Class<?>, CallerBase> _components = new HashMap<>();

    protected UnityBridgeBase(GameActivity act) {
        _ac = act;
    }

    public GameActivity getActivity() {
        return _ac;
    }

    /**
     * Binding comes first so the caller knows the name its replies to Unity carry. A repeated
     * name, or a second caller of the same class, replaces the earlier entry.
     */
    protected void registerCall(String name, CallerBase caller) {
        caller.bind(name, this);
        _calls.put(name, caller);
        _components.put(caller.getClass(), caller);
    }

    /**
     * Returns null for an unregistered class; only the exact runtime class matches, never a
     * superclass.
     */
    public <T extends CallerBase> T getComponent(Class<T> type) {
        return type.cast(_components.get(type));
    }

    /**
     * An unregistered name throws NullPointerException; null json reaches the caller as null
     * rather than as an empty object.
     */
    public void call(String name, String json) throws JSONException {
        _calls.get(name).execute(json == null ? null : new JSONObject(json));
    }

    public abstract void onCreate(Bundle savedInstanceState);

    public abstract void onDestroy();

    public abstract void onNewIntent(Intent intent);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onBackPressed();

    public abstract void onPause();

    public abstract void onRestart();

    public abstract void onResume();

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
