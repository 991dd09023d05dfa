/*
 * Robolectric tests drive the app from its launcher entry through the title list, the page
 * reader's buttons and the list's back-key dialog. They check the URL the reader's WebView last
 * loaded and the intents the list starts. launch() and url() are shared by the tests. The dialog
 * test idles the main looper after each button click, so the click has been handled before its
 * result is checked.
 */
package com.sollaro.mastbhabhikopataye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VidhiTest {
    private VidhiListActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.sollaro.mastbhabhikopataye");
        // Fails early if the manifest's launcher activity changes, before setup() runs the
        // activity's create, start and resume steps.
        assertEquals(VidhiListActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(VidhiListActivity.class, launcher).setup().get();
    }

    private static String url(VidhiActivity reader) {
        return shadowOf((WebView) reader.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void launcherShowsTheTitles() {
        VidhiListActivity list = launch();
        ListView lv = list.findViewById(R.id.lv);
        // 24 rows, matching the 24 pages the reader steps through in buttonsStepAndStopAtBothEnds.
        assertEquals(24, lv.getCount());
        assertEquals("परीचय", lv.getItemAtPosition(0));
        assertTrue(list.findViewById(R.id.tit).isShown());
        assertTrue(list.findViewById(R.id.adView).isShown());
    }

    @Test
    public void rowOpensItsBundledPage() throws Exception {
        VidhiListActivity list = launch();
        ListView lv = list.findViewById(R.id.lv);
        // Position 3 is the fourth row, and the reader maps it one-based to 4.html, as the next
        // assertions show.
        lv.performItemClick(null, 3, 3);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(3, started.getIntExtra("position", -1));
        VidhiActivity reader = Robolectric.buildActivity(VidhiActivity.class, started).setup().get();
        assertEquals("file:///android_asset/4.html", url(reader));
        // The "\\A" delimiter makes the whole asset one token, so the check ties the row title
        // list.data[3] to the page's text.
        try (InputStream page = reader.getAssets().open("4.html")) {
            assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains(list.data[3]));
        }
    }

    @Test
    public void buttonsStepAndStopAtBothEnds() {
        // Built with no position extra, the reader starts on 1.html.
        VidhiActivity reader = Robolectric.buildActivity(VidhiActivity.class).setup().get();
        assertEquals("file:///android_asset/1.html", url(reader));
        // Back on the first page stays on 1.html.
        reader.findViewById(R.id.back).performClick();
        assertEquals("file:///android_asset/1.html", url(reader));
        // Without the upper stop, 24 clicks from page 1 would reach page 25, so landing on 24.html
        // shows the stop at the end.
        for (int i = 0; i < 24; i++) {
            reader.findViewById(R.id.next).performClick();
        }
        assertEquals("file:///android_asset/24.html", url(reader));
        reader.findViewById(R.id.back).performClick();
        assertEquals("file:///android_asset/23.html", url(reader));
    }

    @Test
    public void backKeyAsksToRateOrExit() {
        VidhiListActivity list = launch();
        list.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Thank You! Rate Us If You Like Our App!",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(list.getString(R.string.app_name),
                ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent rate = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.sollaro.mastbhabhikopataye", rate.getDataString());

        // A second back press shows a new dialog, and its negative button finishes the activity.
        list.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.isFinishing());
    }
}
