/*
 * Runs the activity as Unity would, without assertions, and prints what was logged. A successful
 * login shows the account "jh_5f3a9c", which is "jh_" plus the ANDROID_ID set below.
 */
package com.velberel.mhgd;

import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Unity's part: start, log in, and print what Unity receives. */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

    @Test
    public void run() throws Exception {
        // Unlike a phone, Robolectric's device has no ANDROID_ID.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c");
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        game.callFromUnity("requestStart", null);
        game.callFromUnity("requestLogin", null);
        // Prints only the messages sent to Unity, in the order they were sent.
        ShadowLog.getLogsForTag("Unity").forEach(item -> System.out.println(item.msg));
    }
}
