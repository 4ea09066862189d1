/*
 * Asks the system to install the APK at the payload's "path". It wraps the file in a content URI
 * from the FileProvider whose authority is the package name plus ".fileprovider", and grants the
 * installer read access. A missing path throws JSONException, and FileProvider throws if the file
 * lies outside its configured paths.
 */
package com.velberel.mhgd.bridge;

import android.content.Intent;

import androidx.core.content.FileProvider;

import com.velberel.mhgd.GameActivity;
import com.velberel.mhgd.bridge.caller.CallerBase;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class Caller_Installer extends CallerBase {

    @Override
    public void execute(JSONObject data) throws JSONException {
        GameActivity ac = getActivity();
        ac.startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(ac, ac.getPackageName() + ".fileprovider",
                        new File(getData(data).getString("path"))),
                        "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }
}
