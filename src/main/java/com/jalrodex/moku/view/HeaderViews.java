/*
 * Provides an image picker section inflated from brand_items: a four-column RecyclerView driven by
 * GridImageAdapter and capped at maxCount images. Add taps from the adapter go to the registered
 * ImageSelectListener. Images are loaded through setImageData and read back, together with the
 * selected positions, through the getters. Both constructors store context and then call initView.
 */
package com.jalrodex.moku.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrodex.moku.Adapter.GridImageAdapter;
import com.jalrodex.moku.R;

import java.util.List;

public class HeaderViews extends LinearLayout {


    private final Context context;
    private GridImageAdapter imageAdapter;
    /**
     * Field initializers run before the constructor body, so this limit is already 9 when initView
     * passes it to the adapter.
     */
    private int maxCount=9;
    ImageSelectListener imageListener;

    public HeaderViews(Context context) {
        super(context);
        this.context = context;
        initView();
    }


    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.brand_items, this, true);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        imageAdapter = new GridImageAdapter(context, imageAdapterListener);
        imageAdapter.setMaxSize(maxCount);
        recyclerView.setAdapter(imageAdapter);
    }

    /**
     * Relays the adapter's add tap; setSelectImageListener must be called first because
     * imageListener is used without a null check.
     */
    private GridImageAdapter.OnAddClickListener imageAdapterListener = new GridImageAdapter.OnAddClickListener() {
        @Override
        public void onAddClick() {
            imageListener.onClick();
        }
    };
    public interface  ImageSelectListener{
        void onClick();

    }

    public List<String> getImageList(){
        return imageAdapter.getImages();
    }
    public List<Integer> getImagePositions(){
        return imageAdapter.getSelectedIds();
    }

    /**
     * Replaces the adapter's images and forces a full rebind.
     */
    public void setImageData(List<String> localPaths) {
        imageAdapter.setImages(localPaths);
        imageAdapter.notifyDataSetChanged();
    }


    public HeaderViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }
    public void setSelectImageListener(ImageSelectListener imageSelectListener){
        this.imageListener=imageSelectListener;
    }

    /**
     * The flag is forwarded to the adapter's setShowDelete, not to any add-button setting.
     */
    public void setShowAddButton(boolean flag){
        imageAdapter.setShowDelete(flag);
    }

    public void resetImages(){
        imageAdapter.clearSelected();
    }



}
