package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stand-in for the SpinKit loading view, which no registry here serves: the platform's plain
 * spinning progress bar, inflated from a layout.
 */
public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context, AttributeSet attrs) {
        // SpinKit style and color attributes are ignored here, unlike the library, which draws its
        // styled sprite.
        super(context, attrs);
    }
}
