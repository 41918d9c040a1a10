/*
 * RadioButton that draws its own content and does not call super.onDraw, so the default button and
 * label are not painted. initAttrs reads the images, colors and text. onMeasure centres image
 * rectangles using the measured width and each bitmap's bounds. onDraw paints the checked or
 * unchecked set: an image with small text below it, or larger centred text when no images are set.
 * That text gets an underline bar when checked.
 */
package com.evrolio.yifeng.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.utils.DisplayUtil;

/**
 * 简单的图片加文字的单选按钮，
 */
public class SimpleRadioButton extends RadioButton {
    /**
     * Drawable resource id; 1 is the default from initAttrs and means no image was given.
     */
    private int checkedImg;
    private int nocheckImg;
    private int checkedColor;
    private int nocheckColor;
    private String text;
    Context context;
    int mHeight;
    int mWidth;
    Paint paint;
    private final String TAG="SimpleRadioButton";


    /**
     * 选中和未选中时图片的位置
     */
    Rect checkedrect=null,nocheckedrect=null;

    public SimpleRadioButton(Context context) {
        super(context);
        // Reads no attributes and creates no paint; text stays null, so onDraw draws nothing.
        this.context=context;
    }

    public SimpleRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initAttrs(context,attrs);
        initView();
    }

    public SimpleRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        // Like the one-argument constructor, it leaves text null, so onDraw draws nothing.
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes come from the measure specs, not from getMeasuredWidth or getMeasuredHeight.
        mHeight= View.MeasureSpec.getSize(heightMeasureSpec);
        mWidth=View.MeasureSpec.getSize(widthMeasureSpec);
        // Both images must be set; otherwise both rects stay null.
        if(checkedImg!=1&&nocheckImg!=1){
            int[] location=bitmapWH(checkedImg);
            // Example: mWidth 200 and a 60x40 bitmap give left 70, top 10, right 130, bottom 50,
            // with the image centred horizontally 10 px from the top.
            checkedrect=new Rect((mWidth-location[0])/2,10,(mWidth-location[0])/2+location[0],10+location[1]);
            int[] nolocation=bitmapWH(nocheckImg);
            nocheckedrect=new Rect((mWidth-nolocation[0])/2,10,(mWidth-nolocation[0])/2+nolocation[0],10+nolocation[1]);
        }
    }

    public void initAttrs(Context context,AttributeSet attributeSet){
        TypedArray typedArray=context.obtainStyledAttributes(attributeSet,R.styleable.SimpleRadioButton);
        // Indices 0 to 4 follow the SimpleRadioButton styleable order; a default of 1 marks a
        // missing image.
        checkedImg=typedArray.getResourceId(0,1);
        nocheckImg=typedArray.getResourceId(3,1);
        checkedColor=typedArray.getColor(1,getResources().getColor(R.color.textcolor_666));
        nocheckColor=typedArray.getColor(2,getResources().getColor(R.color.textcolor_666));
        text=typedArray.getString(4);
        typedArray.recycle();
    }

    private void initView(){
        paint= new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(text!=null){

            if(isChecked()){
                paint.setColor(checkedColor);
               if(checkedrect!=null){
                   // The cast requires an Activity context; text is 9 dp when shown under an
                   // image.
                   paint.setTextSize(DisplayUtil.dpToPx((Activity)context,9));
                   float textwidth=paint.measureText(text);
                   // The bitmap is decoded from resources on every draw.
                   canvas.drawBitmap(BitmapFactory.decodeResource(getResources(),checkedImg),checkedrect.left,checkedrect.top,paint);
                   // x centres the text; the baseline sits 28 px below the image, e.g. 78 for the
                   // example rect in onMeasure.
                   canvas.drawText(text,(int)((mWidth-textwidth)/2),checkedrect.bottom+28,paint);
               }else {
                   paint.setTextSize(DisplayUtil.dpToPx((Activity)context,14));
                   float textwidth=paint.measureText(text);
                   // With no image, the text baseline sits at half the height.
                   canvas.drawText(text,(int)((mWidth-textwidth)/2),mHeight/2,paint);
                   // A bar 5 px tall, 10 px below the baseline, spanning the text plus 15 px on
                   // each side; for mWidth 200 and textwidth 56 it runs from x 57 to 143.
                   canvas.drawRect(new Rect((int)((mWidth-textwidth)/2)-15,mHeight/2+10,(int)((mWidth-textwidth)/2+textwidth+15),mHeight/2+15),paint);
               }
            }else{
                paint.setColor(nocheckColor);
                if(nocheckedrect!=null){
                    paint.setTextSize(DisplayUtil.dpToPx((Activity)context,9));
                    float textwidth=paint.measureText(text);
                    canvas.drawBitmap(BitmapFactory.decodeResource(getResources(),nocheckImg),nocheckedrect.left,nocheckedrect.top,paint);
                    canvas.drawText(text,(int)((mWidth-textwidth)/2),nocheckedrect.bottom+28,paint);
                }else{
                    paint.setTextSize(DisplayUtil.dpToPx((Activity)context,14));
                    float textwidth=paint.measureText(text);
                    canvas.drawText(text,(int)((mWidth-textwidth)/2),mHeight/2,paint);
                }
            }
        }

    }

    private int[] bitmapWH(int res){
        int[] wh=new int[2];
        BitmapFactory.Options options=new BitmapFactory.Options();
        // Only the bounds are decoded and no pixels are allocated; outWidth and outHeight carry
        // the size.
        options.inJustDecodeBounds=true;
        BitmapFactory.decodeResource(getResources(), res, options);
        wh[0]=options.outWidth;
        wh[1]=options.outHeight;
        return wh;
    }
}
