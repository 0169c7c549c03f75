/*
 * LayoutInflater builds views from XML through this two-argument constructor.
 */
package antonkozyriatskyi.circularprogressindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the circular progress indicator view, which no registry here serves: a plain view
 * that inflates from a layout and draws nothing.
 */
public class CircularProgressIndicator extends View {

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
