/*
 * Shows the settings screen and handles every tap on it through one click handler that switches on
 * the view id. Rows open the store, an email composer, in-app browser pages or other activities.
 * The notification switch stores its state and subscribes to or unsubscribes from a Firebase
 * messaging topic. The default-home row opens a dialog that is built once and stores a screen code
 * of 0, 1 or 2. Views are looked up in onCreateView, and listeners are attached later in
 * onActivityCreated, which relies on that lookup having already run.
 */
package com.selmevel.relaxingnaturesounds.ui.setting;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.Fragment;

import app.sounds.core.utils.FontManager;
import app.sounds.core.utils.AppPreferences;
import app.sounds.core.utils.DefaultScreenHelper;

import butterknife.ButterKnife;

import com.google.firebase.messaging.FirebaseMessaging;
import com.selmevel.lullabymusic.R;
import com.selmevel.relaxingnaturesounds.ui.credits.CreditsActivity;
import com.selmevel.relaxingnaturesounds.ui.feedback.FeedbackActivity;
import com.selmevel.relaxingnaturesounds.ui.setting.browser.BrowserActivity;

/**
 * One listener instance serves the eight rows, the notification switch and the three dialog radio
 * buttons, so every id handled here must be unique across both layouts.
 */
public class SettingFragment extends Fragment implements View.OnClickListener, SharedPreferences.OnSharedPreferenceChangeListener {

    View rootView;
    LinearLayout linear_settings_rateus;
    LinearLayout linear_settings_support;
    LinearLayout linear_settings_terms;
    LinearLayout linear_settings_privacy;
    LinearLayout linear_settings_aboutus;
    LinearLayout linear_settings_feedback;
    LinearLayout linear_settings_credits;
    Switch switch_settings_notification;
    LinearLayout linear_settings_default_home;
    TextView txt_settting_user_selected_option;
    /**
     * Stays null until the default-home row is first tapped, and is then reused. The three radio
     * buttons below are found in its view at that moment and are also null before then.
     */
    AlertDialog defaultHomeDialog;
    AppCompatRadioButton homeRadioButton;
    AppCompatRadioButton favoriteRadioButton;
    AppCompatRadioButton downloadRadioButton;

    /**
     * Takes the label for the stored default screen from the helper and shows it. It is called
     * when the screen opens and after each radio choice, so the summary follows the saved value.
     */
    private void updateSelectedOption() {
        String stringForDefault = DefaultScreenHelper.getStringForDefault(getContext());
        txt_settting_user_selected_option.setText(stringForDefault);
    }

    /**
     * Uses the fields set by bindViews, so it must run after onCreateView, or it fails on null
     * views.
     */
    private void setClickListeners() {
        linear_settings_rateus.setOnClickListener(this);
        linear_settings_support.setOnClickListener(this);
        linear_settings_terms.setOnClickListener(this);
        linear_settings_privacy.setOnClickListener(this);
        linear_settings_aboutus.setOnClickListener(this);
        linear_settings_feedback.setOnClickListener(this);
        linear_settings_credits.setOnClickListener(this);
        linear_settings_default_home.setOnClickListener(this);
        switch_settings_notification.setOnClickListener(this);
    }

    /**
     * Searches rootView, so it only works after onCreateView has inflated and stored the layout.
     */
    private void bindViews() {
        linear_settings_rateus = rootView.findViewById(R.id.linear_settings_rateus);
        linear_settings_support = rootView.findViewById(R.id.linear_settings_support);
        linear_settings_terms = rootView.findViewById(R.id.linear_settings_terms);
        linear_settings_privacy = rootView.findViewById(R.id.linear_settings_privacy);
        linear_settings_aboutus = rootView.findViewById(R.id.linear_settings_aboutus);
        linear_settings_credits = rootView.findViewById(R.id.linear_settings_credits);
        linear_settings_feedback = rootView.findViewById(R.id.linear_settings_feedback);
        switch_settings_notification = rootView.findViewById(R.id.switch_settings_notification);
        linear_settings_default_home = rootView.findViewById(R.id.linear_settings_default_home);
        txt_settting_user_selected_option = rootView.findViewById(R.id.txt_settting_user_selected_option);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // setChecked below does not fire the OnClickListener, so restoring the saved switch state
        // does not save it again or change the topic subscription.
        setClickListeners();
        updateSelectedOption();
        switch_settings_notification.setChecked(AppPreferences.getInstance(getContext()).getNotificationStatus());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_settings_rateus:
                // Builds the store listing address from this app's own package name.
                Uri uriRateus = Uri.parse("https://play.google.com/store/apps/details?id=" + requireContext().getPackageName());
                Intent goToMarketRateus = new Intent(Intent.ACTION_VIEW, uriRateus);
                startActivity(goToMarketRateus);
                break;
            case R.id.linear_settings_support:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/email");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@soundapp.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "Suggestion");
                startActivity(intent);
                break;
            case R.id.linear_settings_terms:
                // The page title and address travel to the browser activity as the "Title" and
                // "url" extras.
                startActivity(new Intent(requireContext(), BrowserActivity.class).putExtra("Title", "Terms & Conditions").putExtra("url", "https://terms.soundapp.example/terms.html"));
                break;
            case R.id.linear_settings_privacy:
                startActivity(new Intent(requireContext(), BrowserActivity.class).putExtra("Title", "Privacy Policy").putExtra("url", "https://drive.google.com/open?id=YOUR_DOCUMENT_ID"));
                break;
            case R.id.linear_settings_aboutus:
                Uri uriAboutus = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID");
                Intent goToMarketAboutus = new Intent(Intent.ACTION_VIEW, uriAboutus);
                startActivity(goToMarketAboutus);
                break;
            case R.id.linear_settings_feedback:
                Intent intentFeedback = new Intent(getContext(), FeedbackActivity.class);
                startActivity(intentFeedback);
                break;
            case R.id.linear_settings_credits:
                Intent intentCredits = new Intent(getContext(), CreditsActivity.class);
                startActivity(intentCredits);
                break;
            // The click is delivered after the switch has toggled, so isChecked is already the new
            // state. For example, turning it on saves true and then subscribes to the topic.
            case R.id.switch_settings_notification:
                Log.d("check", "" + switch_settings_notification.isChecked());
                AppPreferences.getInstance(getContext()).saveNotificationStatus(switch_settings_notification.isChecked());
                if (switch_settings_notification.isChecked()) {
                    FirebaseMessaging.getInstance().subscribeToTopic("com.selmevel.lullabymusic");
                } else {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("com.selmevel.lullabymusic");
                }
                break;
            case R.id.linear_settings_default_home:

                // Only the first tap builds the dialog. The layout is inflated with no parent
                // because the dialog supplies its own container.
                if (defaultHomeDialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                    View dialogView = getLayoutInflater().inflate(R.layout.view_settings_default_selection, null);
                    builder.setView(dialogView);
                    builder.setTitle("Select Default Home Screen:");
                    defaultHomeDialog = builder.create();

                    homeRadioButton = dialogView.findViewById(R.id.radio_settings_home);
                    favoriteRadioButton = dialogView.findViewById(R.id.radio_settings_favorite);
                    downloadRadioButton = dialogView.findViewById(R.id.radio_settings_download);

                    // The font is applied once, when the buttons are created, not on each opening.
                    homeRadioButton.setTypeface(FontManager.getInstance(getContext()).getRomanFont());
                    favoriteRadioButton.setTypeface(FontManager.getInstance(getContext()).getRomanFont());
                    downloadRadioButton.setTypeface(FontManager.getInstance(getContext()).getRomanFont());
                }
                int firstPageForUser = AppPreferences.getInstance(getContext()).getFirstPageForUser();


                // 0 = home, 2 = downloads, anything else = favorites
                AppCompatRadioButton toBeChecked = firstPageForUser == 0 ? homeRadioButton : (
                        firstPageForUser == 2 ? downloadRadioButton : favoriteRadioButton
                );
                // The button is checked on every opening, so the dialog matches the stored value
                // even after choices made in earlier openings.
                toBeChecked.setChecked(true);


                // Setting the listener again on each opening replaces the earlier one, so clicks
                // are not handled twice. A click comes back into this method under the radio
                // button's id.
                homeRadioButton.setOnClickListener(this);
                favoriteRadioButton.setOnClickListener(this);
                downloadRadioButton.setOnClickListener(this);
                defaultHomeDialog.show();
                break;
            // The radio cases store the codes read by the mapping above. For example, choosing
            // downloads saves 2, so the next opening checks downloadRadioButton, and the summary
            // text is refreshed at once.
            case R.id.radio_settings_home:
                AppPreferences.getInstance(getContext()).saveFirstPageForUser(0);
                updateSelectedOption();
                break;
            case R.id.radio_settings_download:
                AppPreferences.getInstance(getContext()).saveFirstPageForUser(2);
                updateSelectedOption();
                break;
            case R.id.radio_settings_favorite:
                AppPreferences.getInstance(getContext()).saveFirstPageForUser(1);
                updateSelectedOption();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view. The container
        // only supplies layout parameters.
        rootView = inflater.inflate(R.layout.fragment_setting, container, false);
        ButterKnife.bind(this, rootView);

        bindViews();
        return rootView;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
