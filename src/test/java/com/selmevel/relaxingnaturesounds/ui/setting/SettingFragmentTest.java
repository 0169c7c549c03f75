/*
 * Taps the rows of the settings screen inside MainActivity, checks the intent each row starts,
 * follows some into the started activity, and checks that the notification and first-page choices
 * outlive the screen. Preferences persist across activities set up within one test, so a second
 * MainActivity reads what the first saved.
 */
package com.selmevel.relaxingnaturesounds.ui.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.selmevel.lullabymusic.R;
import com.selmevel.relaxingnaturesounds.ui.feedback.FeedbackActivity;
import com.selmevel.relaxingnaturesounds.ui.home.MainActivity;
import com.selmevel.relaxingnaturesounds.ui.setting.browser.BrowserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * Clicks a view of the given activity and pops the next activity it started; the result is
     * null when the click started nothing, which the empty-feedback case relies on.
     */
    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rateUsOpensTheStorePageOfTheRunningPackage() {
        Intent intent = tap(activity, R.id.linear_settings_rateus);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store page is chosen by the running package's name.
        assertEquals("https://play.google.com/store/apps/details?id=com.selmevel.lullabymusic", intent.getDataString());
    }

    @Test
    public void supportWritesASuggestionToTheSupportAddress() {
        Intent intent = tap(activity, R.id.linear_settings_support);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertArrayEquals(new String[]{"support@soundapp.example"}, intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // Support sends its own mail with the subject "Suggestion", apart from the feedback
        // screen's "Feedback".
        assertEquals("Suggestion", intent.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void termsAndPrivacyOpenTheBrowserThatShowsTitleAndUrl() {
        Intent terms = tap(activity, R.id.linear_settings_terms);
        // Both rows start BrowserActivity with "Title" and "url" extras; only the terms intent is
        // then run.
        Intent privacy = tap(activity, R.id.linear_settings_privacy);
        assertEquals("Privacy Policy", privacy.getStringExtra("Title"));
        assertEquals("https://drive.google.com/open?id=YOUR_DOCUMENT_ID", privacy.getStringExtra("url"));

        // setup() runs the activity through resume with the recorded intent, so the title and the
        // page come from that intent's extras.
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, terms).setup().get();
        assertEquals("Terms & Conditions", browser.getTitle().toString());
        // BrowserActivity makes its WebView the content view, so it is the first child of
        // android.R.id.content; the shadow records the last URL loaded.
        WebView webView = (WebView) ((ViewGroup) browser.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://terms.soundapp.example/terms.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aboutUsOpensTheDeveloperPage() {
        Intent intent = tap(activity, R.id.linear_settings_aboutus);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID", intent.getDataString());
    }

    @Test
    public void feedbackIsSentToSupportAndAnEmptyOneIsRefused() {
        Intent opened = tap(activity, R.id.linear_settings_feedback);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, opened).setup().get();
        EditText message = feedback.findViewById(R.id.editText_feedback_message);

        // With the field empty, nothing is started, the field shows an error and the screen stays
        // open.
        assertNull(tap(feedback, R.id.button_feedback_send));
        assertNotNull(message.getError());
        assertFalse(feedback.isFinishing());

        message.setText("Lovely sounds");
        Intent mail = tap(feedback, R.id.button_feedback_send);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"support@soundapp.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Lovely sounds", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void notificationChoiceIsSavedAndShownWhenTheScreenReopens() {
        // Set up as in the messaging test before the notification switch is flipped.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.selmevel.lullabymusic.firebaseinitprovider");
        Switch notification = activity.findViewById(R.id.switch_settings_notification);
        // Checked on a fresh install, because the stored status defaults to true.
        assertTrue(notification.isChecked());

        notification.performClick();
        // A second MainActivity reads the status the first one saved, so its switch shows
        // unchecked.
        Switch reopened = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.switch_settings_notification);
        assertFalse(reopened.isChecked());

        reopened.performClick();
        assertTrue(((Switch) Robolectric.setupActivity(MainActivity.class).findViewById(R.id.switch_settings_notification)).isChecked());
    }

    @Test
    public void defaultHomeDialogChecksTheStoredChoiceAndATapSavesIt() {
        TextView label = activity.findViewById(R.id.txt_settting_user_selected_option);
        // Nothing is stored yet, so the first page is 0 and the label reads Home.
        assertEquals("Home", label.getText().toString());
        activity.findViewById(R.id.linear_settings_default_home).performClick();
        // getLatestDialog returns the dialog most recently shown, the one this click opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((RadioButton) dialog.findViewById(R.id.radio_settings_home)).isChecked());
        // Tapping a radio button saves the choice and updates the label at once, without reopening
        // the screen.
        dialog.findViewById(R.id.radio_settings_download).performClick();
        assertEquals("Downloads", label.getText().toString());

        MainActivity reopened = Robolectric.setupActivity(MainActivity.class);
        reopened.findViewById(R.id.linear_settings_default_home).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // The reopened dialog checks the stored choice, 2, downloads.
        assertTrue(((RadioButton) dialog.findViewById(R.id.radio_settings_download)).isChecked());
        dialog.findViewById(R.id.radio_settings_favorite).performClick();
        assertEquals("Favorites", ((TextView) reopened.findViewById(R.id.txt_settting_user_selected_option)).getText().toString());
    }
}
