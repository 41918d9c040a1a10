/*
 * EditText that, unless the canInput attribute is true, ignores soft keyboard input and builds its
 * text from hardware key-up events. Gaining focus clears the buffer and text and reports the item
 * index to the StateChange listener. Each later key-up appends the key's name. Enter posts a
 * ScanEventBus event, and Back finishes the hosting Activity. When canInput is true it behaves as
 * a plain EditText.
 */
package com.evrolio.yifeng.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.eventbus.ScanEventBus;

public class ScanEditText extends EditText{
    boolean canInput;
    /**
     * Created afresh in onFocusChanged, so each focus starts an empty buffer that onKeyUp appends
     * to.
     */
    StringBuilder sb;
    /**
     * Index passed to StateChange.OnFocusChange, set through setItme.
     */
    int item;
    private final String TAG="ScanEditText";
    StateChange stateChange;

    public ScanEditText(Context context) {
        this(context,null);
    }

    public ScanEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.ScanEditText);
         // Index 0 of the ScanEditText styleable; the default false selects the key-capture mode.
         canInput= typedArray.getBoolean(0,false);
        Log.d(TAG, "ScanEditText() returned: "+canInput);

        typedArray.recycle();
    }

    public ScanEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.ScanEditText);
        canInput= typedArray.getBoolean(0,false);
        Log.d(TAG, "ScanEditText() returned: "+canInput);

        typedArray.recycle();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if(canInput!=true&&focused){
            sb=new StringBuilder();
            setText("");
            if(stateChange!=null){
                stateChange.OnFocusChange(item);
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        if(canInput!=true){
            // keyCodeToString yields names such as "KEYCODE_5", and substring(8) leaves "5".
            String tempstr=KeyEvent.keyCodeToString(keyCode);
            Log.d(TAG, "onKey() returned: "+keyCode+"  str  "+tempstr);
            boolean flag=true;
            // 59 is KEYCODE_SHIFT_LEFT, which is skipped so that its name is not appended.
            if(keyCode==59){
                flag=true;
            }else{
                // 4 is KEYCODE_BACK; the cast requires that the view's context is an Activity.
                if(keyCode==4){
                    Activity activity=(Activity)getContext();
                    activity.finish();
                }

                // 66 is KEYCODE_ENTER, which posts an event instead of adding text.
                if(keyCode==66){
                    new ScanEventBus().post();
                }else{
                    // strip the "KEYCODE_" prefix
                    sb.append(tempstr.substring(8));
                    setText(sb.toString());
                }
            }
          // Always true in this mode, so every key-up is consumed here.
          return flag;
        }else {
            return super.onKeyUp(keyCode,event);
        }

    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        if(canInput!=true){
            // fullEditor is true, and both overrides return true without acting, so text from a
            // soft keyboard is dropped.
            BaseInputConnection connection=new BaseInputConnection(this,true){

                @Override
                public boolean sendKeyEvent(KeyEvent event) {
                    return true;
                }

                @Override
                public boolean commitText(CharSequence text, int newCursorPosition) {
                    return true;
                }
            };
            return connection;
        }
        return super.onCreateInputConnection(outAttrs);
    }

    public void setItme(int item) {
        this.item = item;
    }

    public void setStateChange(StateChange stateChange){
        this.stateChange=stateChange;
    }

    interface StateChange{
        void OnFocusChange(int item);
    }
}
