/*
 * Marks JCameraView.isAnimtion true on every animation frame update it receives.
 */
package app.camera;

import android.animation.ValueAnimator;

public class AnimatorUpdateAdapter implements ValueAnimator.AnimatorUpdateListener {

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        JCameraView.isAnimtion = true;
    }
}
