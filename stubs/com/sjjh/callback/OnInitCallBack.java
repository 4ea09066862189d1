package com.sjjh.callback;

import org.json.JSONObject;

/** Stand-in for the JuHe SDK's init callback. */
public interface OnInitCallBack {

    void onInitSuccess(JSONObject jsonObject);

    void onInitFailed(String errorCode, String errorMsg, String errorExt);
}
