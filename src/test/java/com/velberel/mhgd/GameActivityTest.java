/*
 * Robolectric tests that drive GameActivity through its lifecycle and through Unity calls. They
 * check the order and content of logcat messages that the stubs write, under "JuHeSdk" for SDK
 * calls and "Unity" for messages sent to Unity.
 */
package com.velberel.mhgd;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.*;
import android.os.*;
import android.provider.Settings;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    private final ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class);
    /**
     * Taken before setup, so the instance exists but onCreate has not run; launch takes it through
     * create, start and resume.
     */
    private final GameActivity ac = controller.get();
    /**
     * Shadow of the active network; its connection state decides whether the stub SDK's init
     * succeeds.
     */
    private final ShadowNetworkInfo network = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class).getActiveNetworkInfo());

    private GameActivity launch() {
        // The stub SDK's login account and the start reply's deviceId both come from this value,
        // so it is set before setup.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        return controller.setup().get();
    }

    /**
     * Joins one tag's messages with newlines, oldest first, so a whole sequence compares as one
     * string.
     */
    private static String log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }

    @Test
    public void lifecycleReachesSdk() {
        launch().onBackPressed();
        // The stub SDK finishes the activity here, yet the controller below still drives the
        // remaining callbacks.
        assertTrue(ac.isFinishing());
        ac.onActivityResult(0, 0, null);
        ac.onRequestPermissionsResult(0, null, null);
        // Robolectric's restart runs onRestart then onStart, and destroy runs only onDestroy,
        // which gives the tail of the expected log.
        controller.newIntent(new Intent()).pause().stop().restart().destroy();
        assertEquals("onCreate\nonStart\nonResume\nonActivityResult\nonRequestPermissionsResult\n"
                + "onNewIntent\nonPause\nonStop\nonRestart\nonStart\nonDestroy", log("JuHeSdk"));
    }

    @Test
    public void initFailureThenRetryAnswersPendingStart() throws Exception {
        network.setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        // While init has failed, requestStart gets no reply yet, and login reports the SDK as not
        // initialised, so only the login line is logged.
        launch().callFromUnity("requestStart", null);
        ac.callFromUnity("requestLogin", null);
        assertEquals("UnityBridge.requestLogin {\"error\":\"sdk not initialised\"}", log("Unity"));
        AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("初始化失败", shadowOf(failed).getTitle());
        assertEquals("no network connection", shadowOf(failed).getMessage());

        network.setConnectionStatus(NetworkInfo.State.CONNECTED);
        // With the network back, clicking the negative button and then idling the main looper
        // produces the delayed requestStart reply.
        failed.getButton(BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The text after "requestStart " is that reply's JSON; names() checks its six keys in the
        // order they were put.
        assertEquals("[\"rootURL\",\"configURL\",\"apkURL\",\"installDir\",\"packageName\",\"deviceId\"]",
                new JSONObject(log("Unity").split("requestStart ")[1]).names().toString());
    }

    @Test
    public void startLoginAndLogoutAfterInit() throws Exception {
        launch().callFromUnity("requestStart", null);
        ac.callFromUnity("requestLogin", null);
        ac.callFromUnity("logout", null);
        // The login account is "jh_" plus the ANDROID_ID "a1b2", and logout with a null payload
        // echoes {}.
        assertTrue(log("Unity").endsWith("\"deviceId\":\"a1b2\"}\nUnityBridge.requestLogin {\"account\":\"jh_a1b2\"}\nUnityBridge.logout {}"));
        assertTrue(log("JuHeSdk").endsWith("logout"));
    }

    @Test
    public void roleEventsReachSdkReport() throws Exception {
        launch().callFromUnity("requestCreateRole", "{\"role\":1}");
        ac.callFromUnity("requestEnterGame", "{\"role\":1}");
        ac.callFromUnity("requestLevelUp", "{\"level\":2}");
        assertTrue(log("JuHeSdk").endsWith("createRole {\"role\":1}\nenterGame {\"role\":1}\nlevelUp {\"level\":2}"));
    }

    @Test
    public void downloadProgressUpdatesOneNotification() throws Exception {
        launch().callFromUnity("callAppDownloadProcess", "{\"progress\":40}");
        ac.callFromUnity("callAppDownloadProcess", "{\"progress\":80}");
        List<Notification> shown = shadowOf(ac.getSystemService(NotificationManager.class)).getAllNotifications();
        // Two progress updates leave one notification carrying the later value, 80.
        assertEquals(1, shown.size());
        assertEquals(80, shown.get(0).extras.getInt(Notification.EXTRA_PROGRESS));
    }

    @Test
    public void installerOpensApkThroughFileProvider() throws Exception {
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "game.apk");
        // As on a device, Downloads lies in the external storage that FileProvider serves.
        ShadowEnvironment.setExternalStorageDirectory(apk.getParentFile().getParentFile().toPath());
        launch().callFromUnity("requestInstaller", new JSONObject().put("path", apk.getPath()).toString());
        Intent intent = shadowOf(ac).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals("content://com.ixnonia.mi.fileprovider/download/game.apk", intent.getData().toString());
    }
}
