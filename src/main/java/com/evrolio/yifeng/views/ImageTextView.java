/*
 * A row of an icon and a text, inflated from a layout into this LinearLayout, with setters that
 * each return this so calls can be chained. Only the attribute constructor inflates the layout and
 * looks up the two child views.
 */
package com.evrolio.yifeng.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrolio.yifeng.R;

public class ImageTextView extends LinearLayout {
   public enum TextType{
       IMPORTANT,//重要级别
       BEAD;//一般级别
   }
    ImageView mimageTextViewIcon;
    TextView mimageTextViewStr;
    /**
     * The two text colours for the TextType levels: IMPORTANT uses grey 153 and BEAD the darker
     * grey 102.
     */
    int colorImportant = Color.rgb(153,153,153);
    int colorbead = Color.rgb(102,102,102);
    public ImageTextView(Context context) {
        super(context);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // The layout is attached to this view, so the findViewById calls below find its children.
        LayoutInflater.from(getContext()).inflate(R.layout.image_textview,this,true);
        mimageTextViewIcon=(ImageView)findViewById(R.id.imagetextview_icon);
        mimageTextViewStr=(TextView)findViewById(R.id.imagetextview_str);
    }

    /**
     * 设置内置图片
     * @param res
     * @return
     */
    public ImageTextView setIcon(int res){
        // 0 is never a valid resource id, so it is used to clear the icon instead.
        if(res==0){
            mimageTextViewIcon.setImageDrawable(null);
        }else{
            mimageTextViewIcon.setImageResource(res);
        }

        return this;
    }

    /**
     * 设置文字内容
     * @param str
     * @return
     */
    public ImageTextView setStr(String str){
        mimageTextViewStr.setText(str);
        return this;
    }

    /**
     * 设置文字类型
     * @param type
     * @return
     */
    public ImageTextView setStrType(TextType type){
        // A null type makes the switch throw NullPointerException.
        switch (type){
            case IMPORTANT:
                mimageTextViewStr.setTextColor(colorImportant);
                break;
            case BEAD:
                mimageTextViewStr.setTextColor(colorbead);
                break;
        }
        return this;
    }
}
