/*
 * A horizontal key/value row: the attribute constructor inflates a data-bound layout holding a key
 * text and a value text, then styles both from the view's XML attributes. Text reaches the layout
 * only through the binding's key and value variables. This holds whether it comes from XML, from
 * setKeyStr and setValueStr, or from a HorizontalValue passed to setValue. Inflation happens only
 * in the three-argument constructor, which the two-argument one calls, so the binding exists only
 * for views built with attributes.
 */
package com.evrolio.yifeng.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.databinding.ViewHorizontalTextViewBinding;

public class HorizontalLineMapTextView extends LinearLayout {
    public final String TAG = "HorizontalLineMapTextView";
    ViewHorizontalTextViewBinding viewHorizontalTextViewBinding;
    public HorizontalLineMapTextView(Context context) {
        super(context);
    }

    public HorizontalLineMapTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalLineMapTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The numeric indices read below are positions in the
        // R.styleable.HorizontalLineMapTextView array, in the order that array lists its
        // attributes.
        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalLineMapTextView);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // attachToRoot is true, so the key and value views become children of this horizontal row;
        // the binding must exist before any of the styling below is applied.
        viewHorizontalTextViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_horizontal_text_view, this, true);
        //HorizontalKey的使用
        float keySize = typeArray.getDimension(1, 28);
        // The fallbacks 28 and 0xFF000FFF apply only when the attribute is absent; 28 is used as pixels,
        // because the text size is set with COMPLEX_UNIT_PX below.
        int keyColor = typeArray.getColor(0, 0xFF000FFF);
        String keyStr = typeArray.getString(2);
        boolean valueNearKey = typeArray.getBoolean(5, false);
        LinearLayout.LayoutParams horizontalKeyLayoutParams = (LayoutParams) viewHorizontalTextViewBinding.horizontalKey.getLayoutParams();
        // With the flag set, the key's weight drops to 0, so it no longer takes a share of the
        // leftover width; the params are set again so the change is applied.
        if (valueNearKey) {
            horizontalKeyLayoutParams.weight = 0;
            viewHorizontalTextViewBinding.horizontalKey.setLayoutParams(horizontalKeyLayoutParams);
        }
        //HorizontalValue的使用
        float valueSize = typeArray.getDimension(6, 28);
        int valueColor = typeArray.getColor(3, 0xFF000FFF);
        String valueStr = typeArray.getString(7);
        Log.d(TAG, "HorizontalLineMapTextView() returned: " + keySize);
        viewHorizontalTextViewBinding.horizontalKey.setTextSize(TypedValue.COMPLEX_UNIT_PX, keySize);
        viewHorizontalTextViewBinding.horizontalKey.setTextColor(keyColor);
        setKeyStr(keyStr);
        viewHorizontalTextViewBinding.horizontalValue.setTextColor(valueColor);
        viewHorizontalTextViewBinding.horizontalValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueSize);
        setValueStr(valueStr);
        // Only a drawable given in XML is placed, at the right side of the value text; without one
        // the value has no compound drawable from here.
        Drawable drawable = typeArray.getDrawable(4);
        if(drawable!=null){
            viewHorizontalTextViewBinding.horizontalValue.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
        }
        // Recycle only after the last read; the array must not be used afterwards.
        typeArray.recycle();
    }

    /**
     * 通过HorizontalValue对象设置值
     *
     * @param horizontalValue
     */
    public void setValue(HorizontalValue horizontalValue) {
        Log.d(TAG, "setValue() returned: " + horizontalValue);
        // A null HorizontalValue is ignored, leaving the current key and value text in place.
        if (horizontalValue != null) {
            setKeyStr(horizontalValue.keyStr);
            setValueStr(horizontalValue.valueStr);
        }
    }

    public void setKeyStr(String keyStr) {
        viewHorizontalTextViewBinding.setKeyStr(keyStr);
    }

    public void setValueStr(String valueStr) {
        viewHorizontalTextViewBinding.setValueStr(valueStr);
    }
}
