/*
 * A ShapeDrawable that, after the shape itself is drawn, draws a resource drawable stretched to
 * this drawable's width and height, so the picture appears on top of the shape.
 */
package com.evrolio.yifeng.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;
import android.util.Log;

public class PointDraw extends ShapeDrawable {
    Context context;
    private int resicon;
    private int num;
    private final String TAG = "PointDraw";

    public PointDraw(int res, int num, Context context) {
        resicon = res;
        this.num = num;
        this.context = context;
    }


    @Override
    protected void onDraw(Shape shape, Canvas canvas, Paint paint) {
        super.onDraw(shape, canvas, paint);
        // The resource drawable is loaded on every draw and sized to this drawable's bounds.
        Drawable drawable = context.getResources().getDrawable(resicon);
        // Bounds start at 0,0, not at this drawable's left and top, so the picture is placed at
        // the canvas origin.
        drawable.setBounds(0, 0, getBounds().width(), getBounds().height());
        drawable.draw(canvas);
        Log.d(TAG, "onDraw() returned: "+getMinimumWidth()+"getIntrinsicWidth"+getIntrinsicWidth());

    }
}
