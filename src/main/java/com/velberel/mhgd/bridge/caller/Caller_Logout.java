/*
 * Logs out of the SDK, then echoes the payload back to Unity, sending {} when it is null.
 */
package com.velberel.mhgd.bridge.caller;

import com.sjjh.juhesdk.JuHeSdk;

import org.json.JSONObject;

public class Caller_Logout extends CallerBase {

    @Override
    public void execute(JSONObject data) {
        JuHeSdk.getInstance().doJuHeLogout(getActivity());
        notifyUnity(getData(data));
    }
}
