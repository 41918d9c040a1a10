// Stand-in for ViewPagerIndicator's TitlePageIndicator: a strip that shows the ViewPager adapter's
// page titles (the current one centred and underlined, its neighbours faded at the sides) and
// follows the current page.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class TitlePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private ViewPager viewPager;
    private int currentPage;

    public TitlePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(16 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * There is no check for an adapter here, unlike the library's indicator, whose setViewPager
     * throws IllegalStateException when the ViewPager has none.
     */
    public void setViewPager(ViewPager view) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        currentPage = view.getCurrentItem();
        invalidate();
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    /** The adapter's titles changed: draw them again. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    /**
     * This body is empty, so the strip changes only when a page is selected, while the library's
     * indicator redraws as the pages scroll.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        int count = adapter.getCount();
        int current = Math.min(currentPage, count - 1);
        float slot = getWidth() / 3f;
        float baseline = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        for (int i = Math.max(0, current - 1); i <= Math.min(count - 1, current + 1); i++) {
            CharSequence title = adapter.getPageTitle(i);
            if (title == null) {
                title = "";
            }
            paint.setColor(i == current ? Color.WHITE : 0x99FFFFFF);
            paint.setFakeBoldText(i == current);
            float x = getWidth() / 2f + (i - current) * slot;
            canvas.drawText(title, 0, title.length(), x, baseline, paint);
            if (i == current) {
                float half = Math.min(paint.measureText(title, 0, title.length()), slot) / 2f;
                canvas.drawRect(x - half, getHeight() - 3 * density, x + half, getHeight(), paint);
            }
        }
    }
}
