package com.evrolio.yifeng.anim;

import android.animation.AnimatorListenerAdapter;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

/**
 * Small view animations: a row sliding out, and a view growing in or shrinking away in height.
 */
public class AnimServier {

    /**
     * Slides the view out to the right; its list redraws it when the data changes.
     */
    public static void HindenView(View view, Context context) {
        // This is only a view animation; the view keeps its place and visibility afterwards.
        view.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right));
    }

    /**
     * Makes the view visible and animates its height from fromPx to toPx.
     */
    public static void showView(View view, int fromPx, int toPx, int durationMs) {
        // Made visible first so the height change is seen from the first frame.
        view.setVisibility(View.VISIBLE);
        heightAnimator(view, fromPx, toPx, durationMs).start();
    }

    /**
     * Animates the height from fromPx to toPx, then hides the view (GONE).
     */
    public static void hideView(final View view, int fromPx, int toPx, int durationMs) {
        ValueAnimator animator = heightAnimator(view, fromPx, toPx, durationMs);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hidden only after the height animation; a cancelled animation also ends here and
                // hides the view.
                view.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    private static ValueAnimator heightAnimator(final View view, int fromPx, int toPx, int durationMs) {
        // Values are pixels, for example 0 to 300 over 250 ms.
        ValueAnimator animator = ValueAnimator.ofInt(fromPx, toPx).setDuration(durationMs);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // The height is rewritten on each frame; the view must already have layout params.
            params.height = (Integer) animation.getAnimatedValue();
            view.setLayoutParams(params);
        });
        return animator;
    }
}
