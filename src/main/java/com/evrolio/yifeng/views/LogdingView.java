/*
 * An ImageView that spins its own picture. Every draw rotates the canvas a little further around
 * the view's centre, draws the image, and then asks for another draw, so the rotation runs for as
 * long as the view keeps being drawn.
 */
package com.evrolio.yifeng.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LogdingView extends ImageView {

    //View的宽度
    int x;
    //View的高度
    int y;
    Paint paint;


    public LogdingView(Context context) {
        super(context);
    }

    public LogdingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initpaint();
    }

    public LogdingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The sizes come from the measured result, so the rotation centre
        // is the centre of the view.
        x = getMeasuredWidth();
        y = getMeasuredHeight();
    }

    private void initpaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLUE);
    }

    private int step = 10;

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // The angle climbs by 2 per frame from its start of 10; once 360 is reached the next frame
        // resets it to 0, e.g. 358, 360, 0, 2.
        if (step < 360) {
            step += 2;
        } else {
            step = 0;
        }
        // Integer halves of the measured size; an odd width such as 101 gives a centre of 50.
        canvas.rotate(step, x / 2, y / 2);
        super.onDraw(canvas);
        canvas.restore();
        // Requesting another draw from inside onDraw is what keeps the animation going.
        postInvalidate();
    }
}
