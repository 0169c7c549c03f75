/*
 * Shows a credits screen: the container layout plays the credits animation with a custom
 * interpolator, and a back image closes the screen. Everything is wired in onCreate.
 */
package com.selmevel.relaxingnaturesounds.ui.credits;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import lib.view.animation.interpolator.CreditsInterpolator;

import butterknife.ButterKnife;

import com.selmevel.lullabymusic.R;

public class CreditsActivity extends AppCompatActivity {

    LinearLayout linearLayout_credits_container;
    ImageView imageView_credits_back;
    Animation animation_credits;

    /**
     * Looks up both views from the inflated layout, so it must run after setContentView or
     * findViewById returns null.
     */
    private void findViews(){
        linearLayout_credits_container = findViewById(R.id.linearLayout_credits_container);
        imageView_credits_back = findViewById(R.id.imageView_credits_back);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credits);
        ButterKnife.bind(this);
        findViews();
        animation_credits = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.credits);
        // The interpolator is set before the animation starts, so the whole run uses its timing.
        animation_credits.setInterpolator(new CreditsInterpolator());
        linearLayout_credits_container.startAnimation(animation_credits);

        imageView_credits_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends this activity so the screen beneath it in the task shows again.
                finish();
            }
        });


    }
}
