/*
 * Robolectric tests that start the app through its launcher intent, then call
 * RewardVideoActivity.showAd with various ids and check what follows: the messages sent to the
 * game, read back from the log tag "Unity", the toasts shown, and the free-money button flag. One
 * test checks that the manifest declares and requests a permission. Constants.videoID is static,
 * so the test that blanks it puts it back in a finally block.
 */
package com.zenbevio.www;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest
{
    private static final String REWARD_TOAST = "成功下发奖励";

    private static PackageManager packageManager()
    {
        return RuntimeEnvironment.getApplication().getPackageManager();
    }

    // Starts the app as the launcher does.
    private static Activity launch() throws Exception
    {
        Intent intent = packageManager().getLaunchIntentForPackage("com.zenbevio.www");
        // Takes the activity class from the manifest's launcher entry instead of naming
        // MainActivity, so the tests fail if the launcher points elsewhere; asSubclass throws if
        // that class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the lifecycle through resume, so onCreate has already run when this
        // returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    // What the game has been told, a message a line.
    private static String told()
    {
        StringBuilder messages = new StringBuilder();
        // Only lines under the tag "Unity" count; an empty string means the game was told nothing.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
        {
            messages.append(item.msg).append('\n');
        }
        return messages.toString();
    }

    @Test
    public void declaresAndRequestsPermission() throws Exception
    {
        // getPermissionInfo throws if the app does not declare the permission, so this line fails
        // the test on its own in that case.
        assertNotNull(packageManager().getPermissionInfo(Manifest.permission.TT_PANGOLIN, 0));
        String[] requested = packageManager().getPackageInfo("com.zenbevio.www", PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(Arrays.asList(requested).contains(Manifest.permission.TT_PANGOLIN));
    }

    @Test
    public void start() throws Exception
    {
        Activity activity = launch();
        assertTrue(activity instanceof MainActivity);
        assertSame(activity, MainActivity.activity);
        // Id 1 is expected to send the game getFreePlane and show the reward toast.
        RewardVideoActivity.showAd(1);
        assertEquals("Store_Manager.getFreePlane()\n", told());
        assertEquals(REWARD_TOAST, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewards() throws Exception
    {
        launch();
        int[] ids = {0, 2, 3, 7};
        // Id 7 tells the game nothing, yet still shows the reward toast.
        String[] messages = {"Store_Manager.getFreeMoney()\n", "GameManager.getDouble()\n", "GameManager.getFreeMoney()\n", ""};
        for (int i = 0; i < ids.length; i++)
        {
            // Clearing the log makes told() report only this id's message; toasts are not cleared,
            // so the count grows by one each pass, e.g. 3 after the third id.
            ShadowLog.reset();
            RewardVideoActivity.showAd(ids[i]);
            assertEquals(messages[i], told());
            assertEquals(i + 1, ShadowToast.shownToastCount());
            assertEquals(REWARD_TOAST, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void freeMoneyCooldown() throws Exception
    {
        launch();
        RewardVideoActivity.showAd(0);
        assertFalse(MainActivity.canOpenBtn);
        // Nineteen seconds is not enough; one more second, twenty in all, reopens the button.
        ShadowLooper.idleMainLooper(19, TimeUnit.SECONDS);
        assertFalse(MainActivity.canOpenBtn);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(MainActivity.canOpenBtn);
    }

    @Test
    public void loadFailure() throws Exception
    {
        String videoID = Constants.videoID;
        // The shown ad code reports a failed load when the position id is empty.
        Constants.videoID = "";
        try
        {
            launch();
            RewardVideoActivity.showAd(0);
        }
        finally
        {
            Constants.videoID = videoID;
        }
        // The failed load tells the game nothing and shows only the failure toast.
        assertEquals("", told());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("广告加载失败,请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
