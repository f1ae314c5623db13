/*
 * Shows a horizontal list of third-level menu items, laid out in reverse order, through
 * ThirdMenuAdapter. newInstance packs the resource ids, thumbnails, selections, source tag and
 * chosen ids into the arguments. onCreate unpacks them into fields, and onCreateView builds the
 * list from those fields. onCreate reads getArguments() directly, so a fragment created without
 * newInstance has no arguments and fails there.
 */
package com.jalrodex.moku.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrodex.moku.Adapter.ThirdMenuAdapter;
import com.jalrodex.moku.R;
import com.jalrodex.moku.bean.TemplateThumbnailBean;
import com.jalrodex.moku.bean.ThirdMenuSelcetionBean;

import java.util.ArrayList;

public class ThirdMenuCommonFragment extends Fragment {
    private int[] imageResIds;
    private ThirdMenuAdapter adapter;
    private ArrayList<TemplateThumbnailBean> templates;
    private ArrayList<ThirdMenuSelcetionBean> selections;
    private ArrayList<String> chosenIds;
    private RecyclerView recyclerView;
    private String tag;

    /**
     * The argument keys differ from the parameter names: bitmaps go under templateBitmaps,
     * selection under positions, templateIds under DATA, and fromTag under from.
     */
    public static ThirdMenuCommonFragment newInstance(int[] templateIds, ArrayList<TemplateThumbnailBean> bitmaps, String fromTag, ArrayList<ThirdMenuSelcetionBean> selection, ArrayList<String> puzzleData) {
        ThirdMenuCommonFragment fragment = new ThirdMenuCommonFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("templateBitmaps", bitmaps);
        args.putParcelableArrayList("positions", selection);
        args.putIntArray("DATA", templateIds);
        args.putString("from", fromTag);
        args.putStringArrayList("puzzleData", puzzleData);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        // It relies on the fields filled in onCreate, so it is only called from onCreateView.
        adapter = new ThirdMenuAdapter(this.getContext(), imageResIds, templates,tag, selections, chosenIds);
    }

    /**
     * 初始化RecyclerView
     */
    private void setupRecyclerView() {
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageResIds = getArguments().getIntArray("DATA");
        templates = getArguments().getParcelableArrayList("templateBitmaps");
        selections = getArguments().getParcelableArrayList("positions");
        tag = getArguments().getString("from");
        chosenIds = getArguments().getStringArrayList("puzzleData");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.third_menu_layout, container, false);
        recyclerView = view.findViewById(R.id.recy_fragment);
        // With reverseLayout set to true, the first item sits at the right end of the row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, true));
        initAdapter();
        setupRecyclerView();
        return view;
    }
}
