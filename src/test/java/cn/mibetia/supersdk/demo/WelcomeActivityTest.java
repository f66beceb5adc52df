/*
 * Runs WelcomeActivity under Robolectric and works it through its views by id: a preset group that
 * fills and locks three init fields, an environment group, Enter, which starts OwnActivity, the
 * log button's overlay-permission round trip, and back. Each test builds a new activity, so
 * anything that must exist at start, such as the init file or the overlay grant, is set up first.
 */
package cn.mibetia.supersdk.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ehearts.shendu.ewan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileWriter;

/**
 * The demo's jobs, run as a user does: WelcomeActivity started, its views clicked.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private WelcomeActivity start() {
        // setup runs create, start, postCreate, resume and visible in order, so views exist and
        // listeners are attached before any click.
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Besides the three texts, all three fields must share one enabled state: false after a
     * preset, true after Custom.
     */
    private static void assertFields(Activity activity, String appId, String signKey, String packetId, boolean enabled) {
        assertEquals(appId, text(activity, R.id.app_id_et));
        assertEquals(signKey, text(activity, R.id.sign_key_et));
        assertEquals(packetId, text(activity, R.id.packet_id_et));
        assertEquals(enabled, activity.findViewById(R.id.app_id_et).isEnabled());
        assertEquals(enabled, activity.findViewById(R.id.sign_key_et).isEnabled());
        assertEquals(enabled, activity.findViewById(R.id.packet_id_et).isEnabled());
    }

    private static int checked(Activity activity, int groupId) {
        return ((RadioGroup) activity.findViewById(groupId)).getCheckedRadioButtonId();
    }

    private static void check(Activity activity, int id) {
        // Clicking a radio button checks it, which fires the group's change listener just as a tap
        // would.
        activity.findViewById(id).performClick();
    }

    private static void writeInitFile(String content) throws Exception {
        // Each line of the file fills one field in order: app id, sign key, packet id, as the
        // Custom test below expects.
        File dir = new File(Environment.getExternalStorageDirectory(), "supersdk/test");
        // mkdirs returns false when the folder already exists, so isDirectory is asked first.
        assertTrue(dir.isDirectory() || dir.mkdirs());
        try (FileWriter writer = new FileWriter(new File(dir, "init.txt"))) {
            writer.write(content);
        }
    }

    @Test
    public void opensInPortraitWithPortraitPresetLockedAndTestEnvironment() {
        WelcomeActivity activity = start();
        assertEquals(R.id.portrait_rb, checked(activity, R.id.init_params_rg));
        assertFields(activity, "YOUR_APP_ID", "YOUR_SIGN_KEY", "10000", false);
        // The environment group starts on test, which Enter sends as DEBUG_MODE 0.
        assertEquals(R.id.test_rb, checked(activity, R.id.environment_rg));
    }

    @Test
    @Config(qualifiers = "land")
    public void opensInLandscapeWithLandscapePreset() {
        WelcomeActivity activity = start();
        assertEquals(R.id.landscape_rb, checked(activity, R.id.init_params_rg));
        assertFields(activity, "YOUR_APP_ID", "YOUR_SIGN_KEY", "10000", false);
    }

    @Test
    public void customFillsFromInitFileKeepingEmptyLinesAndPresetLocksAgain() throws Exception {
        // Line two is empty, so the sign key keeps its preset text instead of becoming empty,
        // while lines one and three replace the other two fields.
        writeInitFile("app1\n\npk9\n");
        WelcomeActivity activity = start();
        check(activity, R.id.custom_rb);
        assertFields(activity, "app1", "YOUR_SIGN_KEY", "pk9", true);

        ((EditText) activity.findViewById(R.id.app_id_et)).setText("typed");
        // Typed text is not kept: picking a preset again restores its values and locks the fields.
        check(activity, R.id.landscape_rb);
        assertFields(activity, "YOUR_APP_ID", "YOUR_SIGN_KEY", "10000", false);
    }

    @Test
    public void customWithoutInitFileKeepsFields() {
        WelcomeActivity activity = start();
        // With no init file written, Custom only unlocks the fields and keeps the preset values.
        check(activity, R.id.custom_rb);
        assertFields(activity, "YOUR_APP_ID", "YOUR_SIGN_KEY", "10000", true);
    }

    @Test
    public void enterSendsTrimmedValuesAndDebugModeToOwnActivity() {
        WelcomeActivity activity = start();
        // formal_rb in the environment group leads to DEBUG_MODE 1 below.
        check(activity, R.id.formal_rb);
        check(activity, R.id.custom_rb);
        ((EditText) activity.findViewById(R.id.app_id_et)).setText(" id1 ");
        ((EditText) activity.findViewById(R.id.sign_key_et)).setText("key1  ");
        ((EditText) activity.findViewById(R.id.packet_id_et)).setText("\t42");
        // Enter is expected to strip surrounding whitespace: the spaced id1 becomes id1, key1
        // loses its trailing spaces, and the tab before 42 is dropped.
        activity.findViewById(R.id.enter_btn).performClick();

        // getNextStartedActivity takes the intent off Robolectric's queue of started activities,
        // so each call returns the next one or null.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OwnActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("id1", started.getStringExtra("APP_ID"));
        assertEquals("key1", started.getStringExtra("SIGN_KEY"));
        assertEquals("42", started.getStringExtra("PACKET_ID"));
        assertEquals(1, started.getIntExtra("DEBUG_MODE", -1));
        assertTrue(activity.isFinishing());

        // Starting OwnActivity with the captured intent checks the extras end to end; its content
        // is the single TextView, child 0 of android.R.id.content.
        OwnActivity own = Robolectric.buildActivity(OwnActivity.class, started).setup().get();
        String shown = ((TextView) ((ViewGroup) own.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
        assertTrue(shown, shown.contains("id1") && shown.contains("key1") && shown.contains("42") && shown.contains("DEBUG_MODE: 1"));
    }

    @Test
    public void enterInTestEnvironmentSendsDebugModeZero() {
        WelcomeActivity activity = start();
        check(activity, R.id.formal_rb);
        check(activity, R.id.test_rb);
        activity.findViewById(R.id.enter_btn).performClick();
        // Choosing test after formal shows that the last choice decides; the -1 default tells a
        // missing extra apart from a real 0.
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra("DEBUG_MODE", -1));
    }

    @Test
    public void logButtonAsksForOverlayPermissionAndResultShowsBubble() {
        WelcomeActivity activity = start();
        // Overlays are added to the application's window manager, so comparing its view count
        // before and after shows whether a bubble appeared.
        WindowManager windowManager = (WindowManager) activity.getApplication().getSystemService(Context.WINDOW_SERVICE);
        ShadowWindowManagerImpl shadowWindowManager = Shadow.extract(windowManager);
        int views = shadowWindowManager.getViews().size();

        // With overlays not allowed, the button opens this package's overlay settings for a result
        // instead of showing a bubble.
        activity.findViewById(R.id.log_btn).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.getAction());
        assertEquals("package:" + activity.getPackageName(), request.intent.getDataString());

        // The grant is given first, as the user would give it in settings; receiveResult then
        // matches the request intent to its request code and calls the activity's
        // onActivityResult.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(views + 1, shadowWindowManager.getViews().size());
    }

    @Test
    public void logButtonToastsWhenOverlaysAllowed() {
        ShadowSettings.setCanDrawOverlays(true);
        WelcomeActivity activity = start();
        activity.findViewById(R.id.log_btn).performClick();
        // When overlays are already allowed, the button only shows this toast and opens nothing.
        assertEquals("已授权", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backKeepsWelcomeOpen() {
        WelcomeActivity activity = start();
        activity.onBackPressed();
        // Back is expected to be ignored: the activity does not start finishing.
        assertFalse(activity.isFinishing());
    }
}
