/*
 * Logs in through the SDK synchronously and relays its JSON result, whether an account or an
 * error, to Unity under this caller's name.
 */
package com.velberel.mhgd.bridge;

import com.sjjh.juhesdk.JuHeSdk;
import com.velberel.mhgd.bridge.caller.CallerBase;

import org.json.JSONObject;

public class Caller_RequestLogin extends CallerBase {

    @Override
    public void execute(JSONObject data) {
        notifyUnity(JuHeSdk.getInstance().doJuHeLogin(getActivity()));
    }
}
