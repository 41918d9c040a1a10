/*
 * A spinner built from a LinearLayout: tapping it opens a PopupWindow holding a ListView whose
 * rows come from listData, and tapping a row's text selects that entry. Selection always goes
 * through chageSelectedData, which shows the text, copies text and tag into selecteddata and calls
 * the change listener; the adapter compares each row's text with selecteddata to highlight it.
 * isShow tracks whether the popup is open and is cleared by the popup's dismiss listener.
 * setListData and setSelectedItem need a valid index, and only the attribute constructor builds
 * the views they use.
 */
package com.evrolio.yifeng.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evrolio.yifeng.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OptionSpiner extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * 可以选择的item列表
     */
    List<OptionData> listData;
    /**
     * 主要显示的文字内容
     */
    TextView mOptionSpinnerShowText;
    /**
     * 显示所有选择的弹出层
     */
    ListView popupList;
    /**
     * 放置listview的弹出层
     */
    PopupWindow popupWindow;
    /**
     * 弹出层的背景
     */
    Drawable popuDraw;
    /**
     * 弹出层的整体布局
     */
    LinearLayout showLayout;
    /**
     * popwindow的适配器
     */
    PopupListAdapter popupListAdapter;
    /**
     * 弹出层是否显示
     */
    boolean isShow;
    /**
     * 当前被选中的Item;
     */
    OptionData selecteddata;
    /**
     * Called on every selection, including the one made by setListData and setSelectedItem, not
     * just on taps.
     */
    OnSpinnerChangeListener onSpinnerChangeListener;
    /**
     * popuwindowitem选中背景色
     */
    int selectColor;
    /**
     * 存储控件的全局宽高
     */
    int width, height;
    private final String TAG = "OptionSpiner";


    /**
     * This constructor does not call initView, so the shown text, list and adapter stay null.
     */
    public OptionSpiner(Context context) {
        super(context);
        popuDraw = getResources().getDrawable(R.drawable.bg_optionspinner_popupwindow);
        listData = new ArrayList<>();
        // selecteddata is its own object: selections copy text and tag into it rather than keeping
        // the list item.
        selecteddata = new OptionData();
        selectColor = Color.rgb(220, 220, 220);
        width = 0;
        height = 0;
        isShow = false;
    }

    public OptionSpiner(Context context, AttributeSet attrs) {
        super(context, attrs);
        popuDraw = getResources().getDrawable(R.drawable.bg_optionspinner_popupwindow);
        listData = new ArrayList<>();
        selecteddata = new OptionData();
        selectColor = Color.rgb(220, 220, 220);
        width = 0;
        height = 0;
        isShow = false;
        initView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured width is kept for the popup, which takes it only when it is first created.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        // The list is as wide as the spinner and as tall as its rows.
        popupList.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    private void initView() {
        // While the popup is open, back closes it and the key is consumed; otherwise returning
        // false lets the key pass on.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean back = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (isShow) {
                        popupWindow.dismiss();
                        back = true;
                    }
                }
                return back;
            }
        });
        LayoutInflater.from(getContext()).inflate(R.layout.optionspinner_showlayout, this, true);
        // Taps on the spinner itself come to onClick, which tells them apart from row taps by
        // their type.
        setOnClickListener(this);
        mOptionSpinnerShowText = (TextView) findViewById(R.id.optionspinner_showtext);
        initListView();
    }

    public void disMissOptions() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void initPopupWindow() {
        // Built once, on first open, so its width is the one measured before then.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(getContext());
            popupWindow.setContentView(popupList);
            popupWindow.setWidth(width);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(popuDraw);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Runs for every way the popup closes: row tap, back key or touch outside.
                    isShow = false;
                }
            });
        }
    }

    private void initListView() {
        popupList = new ListView(getContext());
        popupListAdapter = new PopupListAdapter();
        popupList.setAdapter(popupListAdapter);
        popupList.setOnItemClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v instanceof OptionSpiner) {
            if (!isShow) {
                initPopupWindow();
                popupWindow.showAsDropDown(v);
                isShow = true;
            }
        }
        if (v instanceof TextView) {
            if (isShow) {
                // The holder was attached as the tag in getView; its data is the row's OptionData.
                OptionSpiner.Holder holder = (Holder) v.getTag();
                chageSelectedData(holder.data);
                popupWindow.dismiss();
            }
        }
    }

    class PopupListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return listData == null ? 0 : listData.size();
        }

        @Override
        public Object getItem(int position) {
            return listData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            OptionSpiner.Holder holder;
            // Rows are inflated only when there is no view to reuse; a reused row keeps its holder
            // in its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(OptionSpiner.this.getContext()).inflate(R.layout.optionspinner_item, null);
                holder = new OptionSpiner.Holder();
                holder.showText = (TextView) convertView.findViewById(R.id.optionspinner_item_text);
                // MeasureSpec.getSize keeps only the size bits, so this passes 15, which
                // setTextSize reads as scaled pixels.
                holder.showText.setTextSize(MeasureSpec.getSize(15));
                convertView.setTag(holder);
            } else {
                holder = (OptionSpiner.Holder) convertView.getTag();
            }

            OptionSpiner.OptionData optiondata = listData.get(position);
            // Rows are matched to the selection by text, so every row whose text equals the
            // selected text is highlighted; a row with null text throws here.
            if (optiondata.mText.equals(selecteddata.mText)) {
                holder.showText.setBackgroundColor(selectColor);
            } else {
                holder.showText.setBackgroundColor(Color.argb(0, 0, 0, 0));
            }
            holder.data = optiondata;
            holder.showText.setText(optiondata.mText);
            // Each row's text view sends its clicks to this spinner, whose onClick performs the
            // selection.
            holder.showText.setOnClickListener(OptionSpiner.this);
            return convertView;
        }
    }

    /**
     * An entry's shown text plus a tag carried along with it.
     */
    public static class OptionData implements Serializable {
        String mTAG;
        String mText;

        public OptionData(String text, String TAG) {
            mTAG = TAG;
            mText = text;
        }

        public OptionData() {

        }

        public String getmTAG() {
            return mTAG;
        }

        public void setmTAG(String mTAG) {
            this.mTAG = mTAG;
        }

        public String getmText() {
            return mText;
        }

        public void setmText(String mText) {
            this.mText = mText;
        }
    }

    class Holder {
        public TextView showText;
        public OptionData data;
    }

    public List<OptionData> getListData() {
        return listData;
    }

    /**
     * The items are copied into the existing list the adapter reads, then item is selected and the
     * rows refreshed. E.g. three entries with item 0 show the first entry's text and call the
     * listener with it before the rows redraw.
     */
    public void setListData(List<OptionData> data, int item) {
        listData.clear();
        listData.addAll(data);
        setSelectedItem(item);
        popupListAdapter.notifyDataSetChanged();
    }

    public void setSelectedItem(int item) {
        // item must lie between 0 and the list size minus one, or get throws
        // IndexOutOfBoundsException.
        chageSelectedData(listData.get(item));
    }

    public void chageSelectedData(OptionData optionData) {
        mOptionSpinnerShowText.setText(optionData.mText);
        selecteddata.setmText(optionData.mText);
        selecteddata.setmTAG(optionData.mTAG);
        if (onSpinnerChangeListener != null) {
            // The listener receives the passed object itself, not the copy kept in selecteddata.
            onSpinnerChangeListener.onChangeItem(optionData);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    public OnSpinnerChangeListener getOnSpinnerChangeListener() {
        return onSpinnerChangeListener;
    }

    public void setOnSpinnerChangeListener(OnSpinnerChangeListener onSpinnerChangeListener) {
        this.onSpinnerChangeListener = onSpinnerChangeListener;
    }

    /**
     * 当Item条目发生变化的时候
     */
    public interface OnSpinnerChangeListener {
        public void onChangeItem(OptionData optionData);
    }
}
