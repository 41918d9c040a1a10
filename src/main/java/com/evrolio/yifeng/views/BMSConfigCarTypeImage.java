/*
 * Draws a diagram of numbered squares over the ImageView's own content, using one of three fixed
 * layouts chosen by carType. A square is filled in the app theme colour once its index has been
 * marked and is gray otherwise. Callers mark squares through sucessEnergyState, clear them all
 * with resetBitmap and switch layout with setCarType; each of these updates the shared state and
 * then requests a redraw. onMeasure records the sizes the layouts are computed from, and onDraw
 * hands off to one layout method, which reads the twelve-entry energyState list and sizes squares
 * with dip2px.
 */
package com.evrolio.yifeng.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.evrolio.yifeng.R;

import java.util.ArrayList;
import java.util.List;

public class BMSConfigCarTypeImage extends ImageView {
    /**
     * Log tag for the size message written on each draw of the first two layouts.
     */
    private final String TAG = "BMSConfigCarTypeImage";
    /**
     * Single Paint shared by every draw method; its colour and text size are overwritten before
     * each rectangle and label, so only the anti-alias flag set in the constructor carries over
     * between calls.
     */
    Paint paint;
    /**
     * Selects the layout in onDraw: 1 (the default) uses carType330Draw, 2 uses carType620Draw and
     * 3 uses drawCarType620EV1; any other value draws only what ImageView itself draws.
     */
    private int carType = 1;

    /**
     * This constructor delegates to the three-argument form, so paint and energyState are set up
     * the same way as when the view is inflated.
     */
    public BMSConfigCarTypeImage(Context context) {
        this(context, null);
    }

    /**
     * Sizes taken from the measure specs in onMeasure rather than from the final layout; every
     * square position is computed from these, and they stay 0 until the first measure pass.
     */
    int mViewWidth;
    int mViewHeight;

    public BMSConfigCarTypeImage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);

        // Twelve entries cover the largest layout, and the first layout reads only indices 0 to 7.
        // The energyState initializer has already run at this point, since field initializers
        // execute right after the super call.
        for (int i = 0; i < 12; i++) {
            energyState.add(false);
        }
    }

    public BMSConfigCarTypeImage(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stores the raw spec sizes; with an exact 400 by 400 spec, for example, the layouts below
        // centre their squares on a 400 by 400 area.
        mViewWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        mViewHeight = View.MeasureSpec.getSize(heightMeasureSpec);

    }

    /**
     * One flag per square, where index i is the square labelled i + 1, and true paints it in the
     * theme colour. Its size stays 12, because after the constructor fills it only set is used.
     */
    List<Boolean> energyState = new ArrayList<>();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each branch redraws every square from energyState, so a redraw always reflects the
        // latest flags.
        if (carType == 1) {
            carType330Draw(canvas);
        } else if (carType == 2) {
            carType620Draw(canvas);
        } else if (carType == 3) {
            drawCarType620EV1(canvas);
        }


    }

    private void carType330Draw(Canvas canvas) {
        // Worked example at density 2 with a 400 by 400 view: r = 36 and offset = 10. startx =
        // (400 - 174) / 2 = 113 centres a row of four squares with three gaps, and start2x = (400
        // - 82) / 2 = 159 centres two columns with one gap.
        int middleHeight = mViewHeight / 2;
        int halfWidth = mViewWidth / 2;
        int r = dip2px(getContext(), 18);
        Log.d(TAG, "carType330Draw() returned: " + r);
        int offset = dip2px(getContext(), 5);
        int startx = (mViewWidth - (r * 4 + offset * 3)) / 2;
        int start2x = (mViewWidth - (r * 2 + offset)) / 2;
        // drawn upside down, labels are placed at mirrored positions below
        canvas.save();
        // Rotating about the view's centre maps each point (x, y) to (width - x, height - y), so
        // the squares are mirrored in both directions until restore.
        canvas.rotate(180, getWidth() / 2, getHeight() / 2);
        paint.setColor(Color.GRAY);
        for (int index = 0; index < 8; index++) {
            // The colour is chosen for each square just before its drawRect, since all squares
            // share the one Paint.
            if (energyState.get(index)) {
                paint.setColor(getResources().getColor(R.color.appThem));
            } else {
                paint.setColor(Color.GRAY);
            }
            switch (index) {
                case 0:
                    // Indices 0 to 3 form a two by two block that starts at a quarter of the
                    // height, with rows r + offset apart and columns given by index / 2. Even
                    // indices are the upper row before rotation; in the example the rows start at
                    // y 100 and 146.
                    canvas.drawRect(start2x + (r + offset) * 0, middleHeight / 2,
                            start2x + (r + offset) * 0 + r, middleHeight / 2 + r, paint);
                    break;
                case 1:
                    canvas.drawRect(start2x + (r + offset) * 0, middleHeight / 2 + r + offset,
                            start2x + (r + offset) * 0 + r, middleHeight / 2 + r + r + offset, paint);
                    break;
                case 2:
                    canvas.drawRect(start2x + (r + offset) * 1, middleHeight / 2,
                            start2x + (r + offset) * 1 + r, middleHeight / 2 + r, paint);
                    break;
                case 3:
                    canvas.drawRect(start2x + (r + offset) * 1, middleHeight / 2 + r + offset,
                            start2x + (r + offset) * 1 + r, middleHeight / 2 + r + r + offset, paint);
                    break;
                case 4:
                    // Indices 4 to 7 form one row at three quarters of the height (y 300 in the
                    // example), running left to right before rotation, which puts them near the
                    // top once rotated.
                    canvas.drawRect(startx + (r + offset) * 0, middleHeight / 2 + middleHeight,
                            startx + (r + offset) * 0 + r, middleHeight / 2 + middleHeight + r, paint);
                    break;
                case 5:
                    canvas.drawRect(startx + (r + offset) * 1, middleHeight / 2 + middleHeight,
                            startx + (r + offset) * 1 + r, middleHeight / 2 + middleHeight + r, paint);
                    break;
                case 6:
                    canvas.drawRect(startx + (r + offset) * 2, middleHeight / 2 + middleHeight,
                            startx + (r + offset) * 2 + r, middleHeight / 2 + middleHeight + r, paint);
                    break;
                case 7:
                    canvas.drawRect(startx + (r + offset) * 3, middleHeight / 2 + middleHeight,
                            startx + (r + offset) * 3 + r, middleHeight / 2 + middleHeight + r, paint);
                    break;
            }
        }
        // Restoring before the labels keeps the text upright; the label positions below do the
        // mirroring by hand instead.
        canvas.restore();
        paint.setColor(Color.WHITE);
        // Text size is r minus 10 pixels, which is 26 in the example; every layout uses the same
        // size.
        paint.setTextSize(r - 10);
        // Width of one digit, used to centre each single-digit label inside its square.
        float widthsize_single = paint.measureText("1");

        // Label x mirrors the centre of the unrotated square: width - (left + (r - w) / 2 + w)
        // equals width - left - r / 2 - w / 2, which is the rotated square's centre minus half the
        // text width. The baseline height - (top + 10) sits 10 pixels above the rotated square's
        // bottom edge, and label i + 1 goes on the square of index i.
        canvas.drawText("1", getWidth() - ((start2x + (r + offset) * 0) + (r - widthsize_single) / 2 + widthsize_single), getHeight() - (middleHeight / 2 + 10), paint);
        canvas.drawText("3", getWidth() - ((start2x + (r + offset) * 1) + (r - widthsize_single) / 2 + widthsize_single), getHeight() - (middleHeight / 2 + 10), paint);
        canvas.drawText("2", getWidth() - ((start2x + (r + offset) * 0) + (r - widthsize_single) / 2 + widthsize_single), getHeight() - (middleHeight / 2 + r + offset + 10), paint);
        canvas.drawText("4", getWidth() - ((start2x + (r + offset) * 1) + (r - widthsize_single) / 2 + widthsize_single), getHeight() - (middleHeight / 2 + r + offset + 10), paint);
        canvas.drawText("5", getWidth() - ((startx + (r + offset) * 0) + (r - widthsize_single) / 2 + widthsize_single), getHeight() - (middleHeight / 2 + middleHeight + 10), paint);
        canvas.drawText("6", getWidth() - ((startx + (r + offset) * 1) + (r - widthsize_single) / 2 + widthsize_single), getHeight() - (middleHeight / 2 + middleHeight + 10), paint);
        canvas.drawText("7", getWidth() - ((startx + (r + offset) * 2) + (r - widthsize_single) / 2 + widthsize_single), getHeight() - (middleHeight / 2 + middleHeight + 10), paint);
        canvas.drawText("8", getWidth() - ((startx + (r + offset) * 3) + (r - widthsize_single) / 2 + widthsize_single), getHeight() - (middleHeight / 2 + middleHeight + 10), paint);
    }

    public void sucessEnergyState(int item) {
        // An index of 12 or more is ignored and no redraw is requested; a negative index makes
        // ArrayList.set throw IndexOutOfBoundsException. Marking a square that is already marked
        // still requests a redraw.
        if (item < energyState.size()) {
            energyState.set(item, true);
            // postInvalidate rather than invalidate, so this may be called from a thread other
            // than the UI thread.
            postInvalidate();
        }
    }

    /**
     * Clears every flag and always requests a redraw, even when no flag was set.
     */
    public void resetBitmap() {
        for (int i = 0; i < energyState.size(); i++) {
            energyState.set(i, false);
        }
        postInvalidate();
    }

    private void carType620Draw(Canvas canvas) {
        // Positions below use only r and the view size, so the squares touch with no gap. In the
        // example (density 2, 400 by 400), the lower block starts at x = (400 - 108) / 2 = 146 and
        // y = (200 - 72) / 2 + 200 = 264.
        int middleHeight = mViewHeight / 2;
        int halfWidth = mViewWidth / 2;
        int r = dip2px(getContext(), 18);
        Log.d(TAG, "carType330Draw() returned: " + r);
        int offset = dip2px(getContext(), 5);
        int startx = (mViewWidth - (r * 4 + offset * 3)) / 2;
        int start2x = (mViewWidth - (r * 2 + offset)) / 2;
        for (int index = 0; index < 12; index++) {
            if (energyState.get(index)) {
                paint.setColor(getResources().getColor(R.color.appThem));
            } else {
                paint.setColor(Color.GRAY);
            }
            switch (index) {
                // Indices 0 to 5 form a block of three columns and two rows, centred in the lower
                // half. The pairs (0,1), (2,3) and (4,5) go in the right, middle and left columns,
                // with the even index in the lower row; in the example index 0 spans x 218 to 254
                // and y 300 to 336.
                case 0:
                    canvas.drawRect(((mViewWidth - r * 3) / 2) + r * 2, (middleHeight - r * 2) / 2 + middleHeight + r,
                            ((mViewWidth - r * 3) / 2) + r * 2 + r, (middleHeight - r * 2) / 2 + middleHeight + r * 2, paint);
                    break;
                case 1:
                    canvas.drawRect(((mViewWidth - r * 3) / 2) + r * 2, (middleHeight - r * 2) / 2 + middleHeight,
                            ((mViewWidth - r * 3) / 2) + r * 2 + r, (middleHeight - r * 2) / 2 + middleHeight + r, paint);
                    break;
                case 2:
                    canvas.drawRect(((mViewWidth - r * 3) / 2) + r * 1, (middleHeight - r * 2) / 2 + middleHeight + r,
                            ((mViewWidth - r * 3) / 2) + r * 1 + r, (middleHeight - r * 2) / 2 + middleHeight + r * 2, paint);
                    break;
                case 3:
                    canvas.drawRect(((mViewWidth - r * 3) / 2) + r * 1, (middleHeight - r * 2) / 2 + middleHeight,
                            ((mViewWidth - r * 3) / 2) + r * 1 + r, (middleHeight - r * 2) / 2 + middleHeight + r, paint);
                    break;
                case 4:
                    canvas.drawRect(((mViewWidth - r * 3) / 2) + r * 0, (middleHeight - r * 2) / 2 + middleHeight + r,
                            ((mViewWidth - r * 3) / 2) + r * 0 + r, (middleHeight - r * 2) / 2 + middleHeight + r * 2, paint);
                    break;
                case 5:
                    canvas.drawRect(((mViewWidth - r * 3) / 2) + r * 0, (middleHeight - r * 2) / 2 + middleHeight,
                            ((mViewWidth - r * 3) / 2) + r * 0 + r, (middleHeight - r * 2) / 2 + middleHeight + r, paint);
                    break;
                case 6:
                    // Indices 6 to 9 form a centred row of four in the upper half; in the example
                    // x starts at (400 - 144) / 2 = 128 and y spans 100 to 136.
                    canvas.drawRect(((mViewWidth - r * 4) / 2) + r * 0, (middleHeight - r * 2) / 2 + r,
                            ((mViewWidth - r * 4) / 2) + r * 0 + r, (middleHeight - r * 2) / 2 + r * 2, paint);
                    break;
                case 7:
                    canvas.drawRect(((mViewWidth - r * 4) / 2) + r * 1, (middleHeight - r * 2) / 2 + r,
                            ((mViewWidth - r * 4) / 2) + r * 1 + r, (middleHeight - r * 2) / 2 + r * 2, paint);
                    break;
                case 8:
                    canvas.drawRect(((mViewWidth - r * 4) / 2) + r * 2, (middleHeight - r * 2) / 2 + r,
                            ((mViewWidth - r * 4) / 2) + r * 2 + r, (middleHeight - r * 2) / 2 + r * 2, paint);
                    break;
                case 9:
                    canvas.drawRect(((mViewWidth - r * 4) / 2) + r * 3, (middleHeight - r * 2) / 2 + r,
                            ((mViewWidth - r * 4) / 2) + r * 3 + r, (middleHeight - r * 2) / 2 + r * 2, paint);
                    break;
                case 10:
                    // Indices 10 and 11 sit directly above that row, centred as a pair: in the
                    // example x starts at (400 - 72) / 2 = 164 and y spans 64 to 100.
                    canvas.drawRect(((mViewWidth - r * 2) / 2) + r * 0, (middleHeight - r * 2) / 2,
                            ((mViewWidth - r * 2) / 2) + r * 0 + r, (middleHeight - r * 2) / 2 + r, paint);
                    break;
                case 11:
                    canvas.drawRect(((mViewWidth - r * 2) / 2) + r * 1, (middleHeight - r * 2) / 2,
                            ((mViewWidth - r * 2) / 2) + r * 1 + r, (middleHeight - r * 2) / 2 + r, paint);
                    break;
            }

            // The Paint turns white only after the square is drawn, and the next iteration sets
            // the square colour again, so the label colour never reaches a square.
            paint.setColor(Color.WHITE);
            paint.setTextSize(r - 10);
            // Two-digit labels are centred by subtracting twice this width, while single-digit
            // labels start at the square's horizontal midpoint.
            float widthsize_single = paint.measureText("1");

            // Each baseline is 10 pixels above the bottom of its square, and label i + 1 goes on
            // index i as in the switch above.
            canvas.drawText("1", ((mViewWidth - r * 3) / 2) + r * 2 + r / 2, (middleHeight - r * 2) / 2 + middleHeight + r + r - 10, paint);
            canvas.drawText("2", ((mViewWidth - r * 3) / 2) + r * 2 + r / 2, (middleHeight - r * 2) / 2 + middleHeight + r - 10, paint);
            canvas.drawText("3", ((mViewWidth - r * 3) / 2) + r * 1 + r / 2, (middleHeight - r * 2) / 2 + middleHeight + r + r - 10, paint);
            canvas.drawText("4", ((mViewWidth - r * 3) / 2) + r * 1 + r / 2, (middleHeight - r * 2) / 2 + middleHeight + r - 10, paint);
            canvas.drawText("5", ((mViewWidth - r * 3) / 2) + r * 0 + r / 2, (middleHeight - r * 2) / 2 + middleHeight + r + r - 10, paint);
            canvas.drawText("6", ((mViewWidth - r * 3) / 2) + r * 0 + r / 2, (middleHeight - r * 2) / 2 + middleHeight + r - 10, paint);
            canvas.drawText("7", ((mViewWidth - r * 4) / 2) + r * 0 + r / 2, (middleHeight - r * 2) / 2 + r + r - 10, paint);
            canvas.drawText("8", ((mViewWidth - r * 4) / 2) + r * 1 + r / 2, (middleHeight - r * 2) / 2 + r + r - 10, paint);
            canvas.drawText("9", ((mViewWidth - r * 4) / 2) + r * 2 + r / 2, (middleHeight - r * 2) / 2 + r + r - 10, paint);
            canvas.drawText("10", ((mViewWidth - r * 4) / 2) + r * 3 + (r - 2 * widthsize_single) / 2, (middleHeight - r * 2) / 2 + r + r - 10, paint);
            canvas.drawText("11", ((mViewWidth - r * 2) / 2) + r * 0 + (r - 2 * widthsize_single) / 2, (middleHeight - r * 2) / 2 + r - 10, paint);
            canvas.drawText("12", ((mViewWidth - r * 2) / 2) + r * 1 + (r - 2 * widthsize_single) / 2, (middleHeight - r * 2) / 2 + r - 10, paint);
        }
    }

    private void drawCarType620EV1(Canvas canvas) {
        // Three rows of squares with gaps between them: five squares at three quarters of the
        // height, five at three eighths and two at one quarter, each row vertically centred on
        // that line.
        int r = dip2px(getContext(), 18);
        int middleHeight = mViewHeight / 2;
        int fisrtlineTopheigt = middleHeight / 2 + middleHeight - r / 2;
        int fisrtlineBottomheigt = middleHeight / 2 + middleHeight + r / 2;
        int secendLineTopHeight = middleHeight - mViewHeight / 8 - r / 2;
        int secendLineBottomHeight = middleHeight - mViewHeight / 8 + r / 2;
        int thirdLineTopHeight = mViewHeight / 4 - r / 2;
        int thirdLineBottomHeight = mViewHeight / 4 + r / 2;
        // hmargin is in raw pixels, unlike r, which is scaled by screen density.
        int hmargin = 10;
        // leftW centres five squares and four gaps: with width 400 and r 36 it is (400 - 180 - 40)
        // / 2 = 90. lent2w centres two squares and one gap: (400 - 72 - 10) / 2 = 159.
        int leftW = (mViewWidth - r * 5 - 4 * hmargin) / 2;
        int lent2w = (mViewWidth - r * 2 - 1 * hmargin) / 2;
        for (int index = 0; index < 12; index++) {
            if (energyState.get(index)) {
                paint.setColor(getResources().getColor(R.color.appThem));
            } else {
                paint.setColor(Color.GRAY);
            }
            switch (index) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    // The square at position n in the row (n is the index here) starts at leftW +
                    // n * (r + hmargin); in the example index 2 spans x 182 to 218.
                    canvas.drawRect(leftW + r * index + hmargin * index, fisrtlineTopheigt,
                            leftW + r * (index + 1) + hmargin * index, fisrtlineBottomheigt, paint);
                    paint.setColor(Color.WHITE);
                    paint.setTextSize(r - 10);
                    // The label starts at the square's left edge, with its baseline on the
                    // square's bottom edge.
                    canvas.drawText("" + (index + 1), leftW + r * index + hmargin * index, fisrtlineBottomheigt, paint);
                    break;
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    // Same horizontal spacing as the first row, using index - 5 as the position
                    // within the row.
                    canvas.drawRect(leftW + r * (index - 5) + hmargin * (index - 5), secendLineTopHeight,
                            leftW + r * (index - 4) + hmargin * (index - 5), secendLineBottomHeight, paint);
                    paint.setColor(Color.WHITE);
                    paint.setTextSize(r - 10);
                    canvas.drawText("" + (index + 1), leftW + r * (index - 5) + hmargin * (index - 5), secendLineBottomHeight, paint);
                    break;
                case 10:
                case 11:
                    canvas.drawRect(lent2w + r * (index - 10) + hmargin * (index - 10), thirdLineTopHeight,
                            lent2w + r * (index - 9) + hmargin * (index - 10), thirdLineBottomHeight, paint);
                    paint.setColor(Color.WHITE);
                    paint.setTextSize(r - 10);
                    // Unlike the two rows above, this baseline sits 10 pixels above the square's
                    // bottom edge.
                    canvas.drawText("" + (index + 1), lent2w + r * (index - 10) + hmargin * (index - 10), thirdLineBottomHeight - 10, paint);
                    break;
            }

        }
    }

    public void setCarType(int carType) {
        // Stores the value without checking it, then redraws; energyState is kept, so marked
        // squares stay marked across a layout change.
        this.carType = carType;
        postInvalidate();
    }

    public static int dip2px(Context context, float dpValue) {
        // Rounds to the nearest pixel by adding 0.5 before truncating: 18 dp at density 2.75 gives
        // 49.5 + 0.5 = 50.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
