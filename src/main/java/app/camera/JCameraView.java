package app.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The camera preview container; {@link #isAnimtion} is raised while its animation runs
 * (AnimatorUpdateAdapter).
 */
public class JCameraView extends FrameLayout {

    public static boolean isAnimtion;

    public JCameraView(Context context) {
        super(context);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
