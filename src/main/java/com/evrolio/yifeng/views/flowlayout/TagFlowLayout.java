package com.evrolio.yifeng.views.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A FlowLayout of tags from a TagAdapter, at most one of them selected. A click on a tag selects
 * it instead of the one selected before; a click on the selected tag clears the selection. The
 * selected tag view is marked with setSelected, so a selector background shows it.
 */
public class TagFlowLayout extends FlowLayout {
    private final List<Integer> mSelectedList = new ArrayList<>();

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces all tags with the adapter's views and clears the selection.
     */
    public void setAdapter(TagAdapter adapter) {
        // Old tags go first, so a child's index equals its adapter position.
        removeAllViews();
        mSelectedList.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each click handler keeps its own position.
            final int position = i;
            View tagView = createTagView(adapter, position);
            tagView.setOnClickListener(v -> {
                if (mSelectedList.contains(position)) {
                    mSelectedList.clear();
                    v.setSelected(false);
                } else {
                    setSelect(position);
                }
            });
            addView(tagView);
        }
    }

    private <T> View createTagView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    public void setSelect(int position) {
        for (Integer selected : mSelectedList) {
            // The child index is the adapter position, as setAdapter adds one child per item.
            getChildAt(selected).setSelected(false);
        }
        mSelectedList.clear();
        mSelectedList.add(position);
        getChildAt(position).setSelected(true);
    }

    /**
     * The selected tag positions: empty, or one position.
     */
    public List<Integer> getSelectedList() {
        // The live list: changes to it show up here but do not update the views.
        return mSelectedList;
    }
}
