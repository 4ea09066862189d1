/*
 * One action Unity can call: the bridge binds it to a name, execute runs with the parsed payload,
 * and replies go back to Unity under that same name. bind must come before getActivity, getBridge
 * and notifyUnity.
 */
package com.velberel.mhgd.bridge.caller;

import com.unity3d.player.UnityPlayer;
import com.velberel.mhgd.GameActivity;
import com.velberel.mhgd.bridge.UnityBridgeBase;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CallerBase {

    private String _name;
    private UnityBridgeBase _bridge;

    public void bind(String name, UnityBridgeBase bridge) {
        _name = name;
        _bridge = bridge;
    }

    public abstract void execute(JSONObject data) throws JSONException;

    protected JSONObject getData(JSONObject data) {
        return data == null ? new JSONObject() : data;
    }

    protected GameActivity getActivity() {
        return _bridge.getActivity();
    }

    protected UnityBridgeBase getBridge() {
        return _bridge;
    }

    /**
     * Targets the game object "UnityBridge"; data must not be null.
     */
    protected void notifyUnity(JSONObject data) {
        UnityPlayer.UnitySendMessage("UnityBridge", _name, data.toString());
    }
}
