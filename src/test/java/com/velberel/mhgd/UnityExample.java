package com.velberel.mhgd;

import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Unity's part: asks the launched app to start and log in, and prints what Unity receives. */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

    @Test
    public void run() throws Exception {
        // Robolectric's device has no ANDROID_ID of its own, unlike a phone.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        game.callFromUnity("requestStart", null);
        game.callFromUnity("requestLogin", null);
        ShadowLog.getLogsForTag("Unity").forEach(item -> System.out.println(item.msg));
    }
}
