/*
 * ImageView that loads a rotation animation from resources when it is built and plays it when
 * start() is called; the interpolator snaps progress to twelve steps, so the image jumps between
 * positions instead of turning smoothly.
 */
package com.evrolio.yifeng.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import com.evrolio.yifeng.R;

public class RotateImageview extends ImageView {
    Animation animation;
    public RotateImageview(Context context) {
        super(context);
        setAnimnation();
    }

    public RotateImageview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAnimnation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    private void setAnimnation(){
        // Loaded in both constructors, so animation is already set when start() runs.
        animation= AnimationUtils.loadAnimation(getContext(),R.anim.rotate_center_anim);
        // Example: input 0.49 gives floor(5.88)/12 = 5/12 ≈ 0.417, and input 0.5 gives 6/12 = 0.5;
        // the output reaches 1 only at input 1.
        animation.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                // step the rotation in 12 discrete frames
                return (float) (Math.floor(12*input)/12);
            }
        });
    }

    public void start(){
        startAnimation(animation);
    }

    public void stop(){
    }

}
