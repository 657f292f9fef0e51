/*
 * Shows frame items in a two-column staggered grid and opens the editor activity when one is
 * tapped. The constructor stores the frames and layer index in the arguments Bundle, and onCreate
 * reads them back, so a page re-created through the no-arg constructor ends up with the same
 * state. onCreateView inflates the layout only the first time, reusing rootView afterwards.
 * initViews then wires the progress bar, recycler and adapter, with this fragment as the adapter's
 * click listener. A click sends the layer index and the clicked position as extras.
 */
package app.bratavel.ui2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obravia.bratavel.activity.EditBrataVelMainActivity;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import app.bratavel.adapter.ThemeAdapter;
import app.bratavel.keys.PositionKeys;
import app.bratavel.model.FrameItem;

import java.util.ArrayList;

public class BrataVelListFragment extends Fragment implements ThemeAdapter.ThemeClickListener {

    private static final String KEY_FRAMES = "frames";
    private static final String KEY_LAYER_INDEX = "layerIndex";

    public View rootView;
    /**
     * Stored as the reference passed in, not copied; a re-created page gets it back from its
     * arguments.
     */
    public ArrayList<FrameItem> frames;

    public int layerIndex;
    public ProgressBar progressBar;
    public ThemeAdapter adapter;
    public RecyclerView frameRecycler;

    /**
     * Used by the system when it re-creates the page; onCreate then reads frames and layerIndex
     * back from the arguments.
     */
    public BrataVelListFragment() {
    }

    public BrataVelListFragment(
            ArrayList<FrameItem> frames,
            int layerIndex
    ) {
        this.frames = frames;
        this.layerIndex = layerIndex;
        // Arguments survive re-creation while fields do not, so without this Bundle a re-created
        // page would have null frames.
        Bundle args = new Bundle();
        args.putSerializable(KEY_FRAMES, frames);
        args.putInt(KEY_LAYER_INDEX, layerIndex);
        setArguments(args);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the constructor's fields with the values from the arguments. requireArguments
        // throws if the page was built with the no-arg constructor and never given arguments.
        frames = (ArrayList<FrameItem>) requireArguments().getSerializable(KEY_FRAMES);
        layerIndex = requireArguments().getInt(KEY_LAYER_INDEX);
    }

    /**
     * Needs rootView set, because it is dereferenced here.
     */
    public final void initViews() {
        progressBar = rootView.findViewById(ViewIds.loading);
        frameRecycler = rootView.findViewById(ViewIds.lv_frames);
        adapter = new ThemeAdapter(frames, rootView.getContext());
        adapter.setClickListener(this);
        frameRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        frameRecycler.setAdapter(adapter);
    }

    // Opens the editor with this fragment's layer and the clicked position.
    @Override
    public void onThemeClicked(int position) {
        Intent intent = new Intent(getContext(), EditBrataVelMainActivity.class);
        intent.putExtra(PositionKeys.TITLE_KEY, layerIndex);

        intent.putExtra(PositionKeys.CONTENT_KEY, position);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView outlives each view re-creation, so the layout is inflated once. initViews still
        // runs every time and builds a fresh adapter over the same frames.
        if (rootView == null) rootView = inflater.inflate(LayoutIds.fragment_list_pic_layer, container, false);

        initViews();
        return rootView;
    }
}
