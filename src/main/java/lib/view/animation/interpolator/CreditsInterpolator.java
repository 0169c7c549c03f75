/*
 * Returns its input unchanged, so half the duration gives half the distance: 0.5 maps to 0.5.
 */
package lib.view.animation.interpolator;

import android.view.animation.Interpolator;

/**
 * Rolls the credits at one steady speed from start to end, as a credits roll moves.
 */
public class CreditsInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        return input;
    }
}
