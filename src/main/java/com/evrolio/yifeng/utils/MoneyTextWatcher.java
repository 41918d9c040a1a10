/*
 * Watches a money input field and allows at most two digits after the decimal point. Text within
 * the limit goes to the subclass's normalHandle. Otherwise the subclass receives shortened text
 * through setContent and then repositions the cursor through setEditTextSelection.
 */
package com.evrolio.yifeng.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

public abstract class MoneyTextWatcher implements TextWatcher {
    private final String TAG = "MoneyTextWatcher";
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String input = s.toString();
        Log.e(TAG,"input is "+input);
        // Splitting on a literal dot drops trailing empty parts, so "12." gives one item and is
        // treated as having no decimals.
        String[] splitItems = input.split("\\.");
        Log.e(TAG,"splitItems size is "+splitItems.length);
        if(splitItems.length < 2){
            //没有小数点
            Log.e(TAG,"无小数");
            normalHandle();
        }else{
            //有小数点
            String decimalItem = splitItems[1];
            if(decimalItem.length() <= 2){
                Log.e(TAG,"合法小数位数");
                //合法
                normalHandle();
            }else{
                Log.e(TAG,"删除多余小数位数");
                //非法
                StringBuilder sb = new StringBuilder(input);
                // Drops only the last character: "12.345" becomes "12.34". The shortened text
                // reaches the field only through the subclass's setContent.
                sb.deleteCharAt(input.length()-1);
                setContent(sb.toString());
                setEditTextSelection();
            }
        }
    }

    /**
     * normalHandle is the subclass hook for input that needs no trimming; setContent and
     * setEditTextSelection are the hooks used when text is cut.
     */
    public abstract void normalHandle();

    public abstract void setContent(String s);
    public abstract void setEditTextSelection();

}
