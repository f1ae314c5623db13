/*
 * Builds an editable section view from the brand_item layout. It holds a name field, an
 * introduction field, an upload grid of bitmaps, a four-column image list backed by
 * GridImageAdapter capped at nine images, a video player, and delete and add icons. Callers fill
 * it through setInitData, setImageData and the bitmap setters, and read back the trimmed text
 * through getTitleName and getIntroduce. Taps are not handled here; they are forwarded to
 * listeners the host registers beforehand. showImageList and showVideo switch which of the image
 * list and the video player is visible.
 */
package com.jalrodex.moku.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrodex.moku.Adapter.GridImageAdapter;
import com.jalrodex.moku.R;
import com.jalrodex.moku.bean.WikiItemInfoBean;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerSimple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HeaderView extends LinearLayout {
    EditText introduceEdit;
    private Bitmap addIconBitmap;
    public HeaderView(Context context) {
        super(context);
        // context is stored before initView, which uses it to inflate and build adapters; field
        // initializers such as imageSelectListener have already run at this point.
        this.context = context;
        initView();
    }

    private ImageView deleteIcon;
    DeleteListener deleteListener;

    private RelativeLayout picLayout;
    Context context;
    AddHeaderListener addHeaderListener;
    private WikiItemInfoBean.TitleArrayBean titleBean;
    private List<WikiItemInfoBean.TitleArrayBean.ContentArrayBean> contentBeans;
    AddImageListener imageListener;
    /**
     * Static, so it holds the grid of the most recently initialized HeaderView, and getEntryShow
     * reports that grid's visibility for every instance.
     */
    static MyGridView gridView;
    List<HashMap<String, Object>> beforeList = new ArrayList<>();
    private SimpleAdapter uploadAdapter;
    List<HashMap<String, Object>> list = new ArrayList<>();

    /**
     * Returns a View visibility constant (VISIBLE, INVISIBLE or GONE) of the shared static grid.
     */
    public static int getEntryShow(){
        return gridView.getVisibility();
    }
    private void setChangeIntroduce(WikiItemInfoBean.TitleArrayBean beanData) {
        // Requires a non-empty contentArray, because only its first entry's introduce text is
        // shown.
        this.introduceEdit.setText(beanData.contentArray.get(0).introduce);

    }

    public String getIntroduce() {
        return introduceEdit.getText().toString().trim();
    }


    public String getTitleName() {
        return nameEdit.getText().toString().trim();
    }

    public void setAddHeaderVieListeners(AddHeaderListener listener) {
        this.addHeaderListener = listener;
    }

    /**
     * Rebuilds the upload grid from scratch: the add icon goes at index 0, then one entry per
     * bitmap, each under the single key the SimpleAdapter maps onto entry_img1.
     */
    public void setBeforeBitmap(List<Bitmap> bitmap) {
        beforeList.clear();
        HashMap<String, Object> map = new HashMap<>();
        addIconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_add_two);
        map.put("itemImage", addIconBitmap);
        beforeList.add(0, map);
        for (int j = 0; j < bitmap.size(); j++) {
            HashMap<String, Object> maps = new HashMap<>();
            maps.put("itemImage", bitmap.get(j));
            beforeList.add(maps);

        }
        uploadAdapter = new SimpleAdapter(context, beforeList, R.layout.entry_upload_list, new String[]{"itemImage"}, new int[]{R.id.entry_img1});
        // SimpleAdapter cannot bind a Bitmap to an ImageView on its own; returning true marks the
        // value as handled, and false leaves the default binding in place.
        uploadAdapter.setViewBinder(new SimpleAdapter.ViewBinder() {
            @Override
            public boolean setViewValue(View view, Object data, String textRepresentation) {
                if ((view instanceof ImageView) && (data instanceof Bitmap)) {
                    ImageView imageView = (ImageView) view;
                    imageView.setImageBitmap((Bitmap) data);
                    return true;
                }
                return false;
            }
        });
        gridView.setAdapter(uploadAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Fires only for the last entry. Example: with two bitmaps the list is [add, b0,
                // b1], so only position 2 calls addHeaderListener; with no bitmaps the add icon at
                // position 0 is last.
                if (beforeList.size() == position + 1 && addHeaderListener != null) {
                    addHeaderListener.onClick();
                }
            }
        });

    }

    public void setChangeData(WikiItemInfoBean.TitleArrayBean changeChildBean) {
        this.nameEdit.setText(changeChildBean.title);

    }
    public void setDeletCenterViewListeners(DeleteListener deleteViewListener) {
        deleteListener = deleteViewListener;
    }

    public void setEditTextHint(String content) {
        this.nameEdit.setHint(content);
    }

    public void setEtIntroduce(String text) {
        this.introduceEdit.setText(text);
    }

    public interface DeleteListener {
        void onClick();
    }

    public interface IntroduceListener {
        void onClick();
    }

    public interface TextListener {
        void onClick();
    }

    public interface AddImageListener {
        void onClick();
    }

    public interface AddHeaderListener {
        void onClick();
    }

    public void setEtName(String text) {
        this.nameEdit.setText(text);
    }

    private GridImageAdapter imageAdapter;
    private RecyclerView recyclerView;

    private EditText nameEdit;

    /**
     * Hands the paths to the image adapter and triggers a full rebind of the image list.
     */
    public void setImageData(List<String> images) {
        imageAdapter.setImages(images);
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * setChangeIntroduce reads contentArray.get(0), so the bean needs at least one content entry.
     */
    public void setInitData(WikiItemInfoBean.TitleArrayBean bean) {
        this.titleBean = bean;
        setChangeIntroduce(bean);
        setChangeData(bean);
    }

    /**
     * Expects a View visibility constant.
     */
    public void setPicisShow(int visibility) {
        picLayout.setVisibility(visibility);
    }

    public void setSelectImageListener(AddImageListener imageListener) {
        this.imageListener = imageListener;
    }

    IntroduceListener introduceListener;

    public void setSelectIntroduceListeners(IntroduceListener introduceListener) {
        this.introduceListener = introduceListener;

    }

    TextListener textListener;

    public void setSelectTextListener(TextListener textEdictListener) {
        this.textListener = textEdictListener;
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaches the inflated layout directly to this LinearLayout, so the later findViewById
        // calls on either this or view search the same tree.
        View view = inflater.inflate(R.layout.brand_item, this, true);
        nameEdit = view.findViewById(R.id.et_name);
        ImageView iconView = view.findViewById(R.id.icon_up2);

        introduceEdit = view.findViewById(R.id.et_goods);
        gridView = view.findViewById(R.id.grideview_goods);

        videoPlayer = findViewById(R.id.videoview);

        recyclerView = findViewById(R.id.recyclerView);
        // Four columns, scrolling vertically, not reversed.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        // imageSelectListener is a field initializer, so it is already assigned before the
        // constructor body calls initView.
        imageAdapter = new GridImageAdapter(context, imageSelectListener);
        int maxSize = 9;
        imageAdapter.setMaxSize(maxSize);
        recyclerView.setAdapter(imageAdapter);

        deleteIcon = view.findViewById(R.id.icon_del);
        // The listener is called without a null check, so setDeletCenterViewListeners must be set
        // before the delete icon can be tapped.
        deleteIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteListener.onClick();
            }
        });
        picLayout = findViewById(R.id.rl);
        // Same requirement: setAddHeaderVieListeners must be set before the add icon is tapped.
        iconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addHeaderListener.onClick();
            }
        });
    }


    /**
     * Relays the adapter's add tap to the host; setSelectImageListener must be called before the
     * add cell can be tapped.
     */
    private GridImageAdapter.OnAddClickListener imageSelectListener = new GridImageAdapter.OnAddClickListener() {
        @Override
        public void onAddClick() {
            imageListener.onClick();
        }
    };

    /**
     * Unlike setBeforeBitmap it does not clear beforeList, so each call appends another add-icon
     * entry and decodes the resource again.
     */
    public void setDefaultBeforeBitmap() {
        HashMap<String, Object> map = new HashMap<>();
        addIconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_add_two);
        map.put("itemImage", addIconBitmap);
        beforeList.add(map);


        uploadAdapter = new SimpleAdapter(context, beforeList, R.layout.entry_upload_list, new String[]{"itemImage"}, new int[]{R.id.entry_img1});
        uploadAdapter.setViewBinder(new SimpleAdapter.ViewBinder() {
            @Override
            public boolean setViewValue(View view, Object data, String textRepresentation) {
                if ((view instanceof ImageView) && (data instanceof Bitmap)) {
                    ImageView imageView = (ImageView) view;
                    imageView.setImageBitmap((Bitmap) data);
                    return true;
                }
                return false;
            }
        });
        gridView.setAdapter(uploadAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The entry just appended is the last one, so it is the one that opens
                // addHeaderListener.
                if (beforeList.size() == position + 1 && addHeaderListener != null) {
                    addHeaderListener.onClick();
                }
            }
        });

    }


    /**
     * The image list and the video player are toggled together, so only one of them is shown at a
     * time.
     */
    public void showImageList() {
        videoPlayer.setVisibility(GONE);
        recyclerView.setVisibility(VISIBLE);
    }

    public void showVideo() {
        videoPlayer.setVisibility(VISIBLE);
        recyclerView.setVisibility(GONE);
    }
    /**
     * Loads the URL into the player but does not make it visible; call showVideo for that.
     */
    public void playVideo(String url) {
        videoPlayer.setUp(url, 0);
    }

    private List<String> stringList = new ArrayList<>();
    /**
     * Declared without an initializer, so the value assigned in initView is not overwritten.
     */
    private JCVideoPlayerSimple videoPlayer;

    public  HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

}
