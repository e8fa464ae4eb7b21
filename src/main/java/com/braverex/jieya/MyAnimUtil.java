/*
 * Builds a pulse animation that scales a view's X and Y from 1 to 1.1 and back over one second. It
 * does not start the animation; the caller does.
 */
package com.braverex.jieya;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

public class MyAnimUtil {

    /**
     * 循环缩放动画, 由调用者 start()
     */
    public static ObjectAnimator scaleAnim(View view) {
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f, 1f));
        anim.setDuration(1000);
        // With an INFINITE repeat count the pulse keeps running until the animator is cancelled.
        anim.setRepeatCount(ValueAnimator.INFINITE);
        return anim;
    }
}
