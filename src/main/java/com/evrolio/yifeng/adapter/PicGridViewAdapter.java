/*
 * Feeds a GridView of picked images plus a trailing camera cell for adding more, and drops the add
 * cell once three images are present. Each getView inflates a fresh cell and either shows the
 * camera icon or loads the image path through Glide.
 */
package com.evrolio.yifeng.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.evrolio.yifeng.R;
import com.evrolio.yifeng.entity.business.ImageItem;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 功　　能：上传图片的适配器（GridView）
 */
public class PicGridViewAdapter extends BaseAdapter {

    /**
     * Replaced by the constructor argument, which may be null; getCount and isShowAddItem treat
     * null as no images.
     */
    private List<ImageItem> mDataList = new ArrayList<>();
    private Context mContext;

    public PicGridViewAdapter(Context context, List<ImageItem> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    @Override
    public int getCount() {
        // null gives 1 (only the add cell) and 3 images give 3 with no add cell; otherwise the
        // count is size plus one, e.g. 2 images give 3 cells with the add cell at position 2.
        int count=mDataList == null? 1 : (mDataList.size() != 3 ? mDataList.size() + 1 : 3);
        return count;
    }

    @Override
    public Object getItem(int position) {
        // With 3 images position maps directly; otherwise this returns the image at position,
        // as getView does, and null for the add-slot.
        return mDataList!=null && mDataList.size()==3?
                mDataList.get(position):(mDataList != null && position >= 0 &&  position < mDataList.size() ?
                mDataList.get(position) : null);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate(mContext, R.layout.item_image, null);
        ImageView imageIv = (ImageView) view.findViewById(R.id.item_grid_image);

        if (isShowAddItem(position)) {
            imageIv.setImageResource(R.drawable.camera_icon);
            imageIv.setBackgroundResource(R.color.color_eeeeee);
        } else {
            // A random signature gives each load a new cache key, so Glide reloads the file on
            // every bind.
            Glide.with(mContext).load(mDataList.get(position).getImagePath())
                    .signature(new StringSignature(UUID.randomUUID().toString()))
                    .into(imageIv);
        }

        return view;
    }

    /**
     * 功　　能：加号是否显示 true:显示 false:不显示
     */
    private boolean isShowAddItem(int position) {
        int size = mDataList == null ? 0 : mDataList.size();
        return position == size;
    }
}
