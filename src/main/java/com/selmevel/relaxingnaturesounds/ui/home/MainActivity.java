/*
 * Fills android.R.id.content, the window's root view, with the settings fragment; replace rather
 * than add leaves a single fragment in that container, where the settings and app-start tests find
 * the settings rows.
 */
package com.selmevel.relaxingnaturesounds.ui.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selmevel.relaxingnaturesounds.ui.setting.SettingFragment;

/**
 * The launcher, and the screen a notification opens: it shows the settings screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restart the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SettingFragment())
                    .commit();
        }
    }
}
