/*
 * Finds the package's launcher intent, builds MainActivity with it and checks that all eight menu
 * ids resolve to a Button or ImageButton, printing each one's text or resource name.
 */
package ru.mellefen.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as its host does: the manifest's launcher activity through its launcher intent. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void launcherOpensTheMainMenu() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        // The intent is null when the manifest declares no launcher activity for this package.
        assertNotNull(launch);
        // setup() drives the activity through create, start, resume and visible.
        MainActivity activity = (MainActivity) Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        int[] buttons = {R.id.btnContinue, R.id.btnlvlList, R.id.btnExit, R.id.btnStudyTogether, R.id.btnWords10,
                R.id.VkButton, R.id.FbButton, R.id.TelegramButton};
        int found = 0;
        for (int id : buttons) {
            View view = activity.findViewById(id);
            // A missing id gives null, and null is an instance of neither type, so that id is not
            // counted.
            if (view instanceof Button || view instanceof ImageButton) {
                found++;
                // A Button is a TextView, so its text is printed. An ImageButton is not, so its
                // resource entry name is printed instead.
                System.out.println("shows: " + (view instanceof TextView ? ((TextView) view).getText()
                        : activity.getResources().getResourceEntryName(id)));
            }
        }
        // The count must be eight, so every id in the array must be a button.
        assertEquals(8, found);
    }
}
