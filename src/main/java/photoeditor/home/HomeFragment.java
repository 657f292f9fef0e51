/*
 * Builds the home screen: a two-column grid of topics and a staggered two-column list of
 * categories, each filled from fixed drawable and string resources, plus a button that logs an
 * analytics event and opens BrataVelTopicActivity. The fragment is the click listener for both
 * adapters and turns each tap into a launch of a picker or another activity. On view creation it
 * also reads the save folder from SaveFolderPrefs and collects the plain files in it into
 * imagePaths and selectedPaths. The lists built by buildTopics and buildCategories are the same
 * objects the adapters then hold.
 */
package photoeditor.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.photopicker.activity.PickImageActivity;
import com.obravia.photoeditor.collage.main.activity.MakeBeautysAlbumActivity;
import com.obravia.bratavel.activity.BrataVelTopicActivity;

import editor.prophoto.piclayer.R;

import app.bratavel.storage.prefs.SaveFolderPrefs;

import app.bratavel.keys.PositionKeys;
import app.bratavel.editor.common.gallery.task.SavedFilesLoader;
import app.bratavel.editor.common.picker.core.photo.api.ImagePicker;
import app.bratavel.editor.common.picker.core.photo.api.ImagePickerBuilder;
import photoeditor.adapter.CategoryAdapter;
import photoeditor.adapter.TopicAdapter;
import app.model.PopularItem;
import app.model.TopItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeFragment extends Fragment implements View.OnClickListener, CategoryAdapter.OnItemClickListener, TopicAdapter.OnTopicClickListener {

    /**
     * Both lists receive the same absolute paths in loadImages and are cleared together at its
     * start.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public ArrayList<TopItem> topics = new ArrayList<>();
    public ArrayList<PopularItem> categories = new ArrayList<>();
    public RecyclerView categoryList;
    public RecyclerView topicList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The list views must be assigned before setupTopicList and setupCategoryList run, since
        // both use these fields directly.
        View view = inflater.inflate(R.layout.d3, container, false);
        categoryList = view.findViewById(R.id.a4w);
        topicList = view.findViewById(R.id.a4v);
        view.findViewById(R.id.g4).setOnClickListener(this);

        setupTopicList();
        setupCategoryList();
        // The loader receives the selectedPaths list itself, which loadImages clears and refills
        // right after.
        new SavedFilesLoader(getActivity(), this.selectedPaths);
        loadImages(SaveFolderPrefs.getSaveFolder());
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.g4) {
            Log.i("TAG", "onClick: btn_premium");
            // The event is logged before the activity starts, with no extra parameters.
            FirebaseAnalytics.getInstance(requireContext()).logEvent("SPLASH_PREMIUM_EVENT",null);
            startActivity(new Intent(getContext(), BrataVelTopicActivity.class));
        }
    }

    @Override
    public void onTopicClick(TopItem topic) {
        // Chooses the action by the topic's displayed text, so a name that matches none of these
        // literals does nothing on tap.
        switch (topic.getName()) {
            case "Collage":
                Intent collageIntent = new Intent(getContext(), PickImageActivity.class);
                // The collage picker is limited to between 2 and 9 images, and its result comes
                // back under request code 1001.
                collageIntent.putExtra(PickImageActivity.KEY_LIMIT_MAX_IMAGE, 9);
                collageIntent.putExtra(PickImageActivity.KEY_LIMIT_MIN_IMAGE, 2);
                startActivityForResult(collageIntent, 1001);
                break;
            case "Tattoo":
                ImagePickerBuilder tattooPicker = ImagePicker.builder();
                tattooPicker.setMaxCount(1);
                tattooPicker.setCameraEnabled(false);
                tattooPicker.setGifEnabled(false);
                // The Tattoo, Change Backround and Brush pickers share one setup (one image, no
                // camera, no GIFs) and differ only in the last value passed to start; Photo Editor
                // calls start without a request code.
                tattooPicker.start(requireActivity(), ImagePicker.REQUEST_CODE, 21);
                break;
            case "Photo Editor":
                ImagePickerBuilder editorPicker = ImagePicker.builder();
                editorPicker.setMaxCount(1);
                editorPicker.setCameraEnabled(false);
                editorPicker.setGifEnabled(false);
                editorPicker.start(requireActivity());
                break;
            case "Change Backround":
                ImagePickerBuilder backgroundPicker = ImagePicker.builder();
                backgroundPicker.setMaxCount(1);
                backgroundPicker.setCameraEnabled(false);
                backgroundPicker.setGifEnabled(false);
                backgroundPicker.start(requireActivity(), ImagePicker.REQUEST_CODE, 14);
                break;
            case "Gallery":
                Intent albumIntent = new Intent(getContext(), MakeBeautysAlbumActivity.class);
                startActivity(albumIntent);
                break;
            case "Brush":
                ImagePickerBuilder brushPicker = ImagePicker.builder();
                brushPicker.setMaxCount(1);
                brushPicker.setCameraEnabled(false);
                brushPicker.setGifEnabled(false);
                brushPicker.start(requireActivity(), ImagePicker.REQUEST_CODE, 26);
                break;
        }
    }

    /**
     * Refills the field and returns that same list, which the adapter then holds. The order of
     * the six entries fixes the positions that onItemClick maps.
     */
    public final ArrayList<PopularItem> buildCategories() {
        categories.clear();
        categories.add(new PopularItem(R.drawable.lr, R.drawable.ls, R.drawable.lt, getString(R.string.zo)));
        categories.add(new PopularItem(R.drawable.lu, R.drawable.lv, R.drawable.lw, getString(R.string.a1a)));
        categories.add(new PopularItem(R.drawable.lx, R.drawable.ly, R.drawable.lz, getString(R.string.a1m)));
        categories.add(new PopularItem(R.drawable.m0, R.drawable.m1, R.drawable.m2, getString(R.string.a3s)));
        categories.add(new PopularItem(R.drawable.m3, R.drawable.m4, R.drawable.m5, getString(R.string.a4e)));
        categories.add(new PopularItem(R.drawable.m6, R.drawable.m7, R.drawable.m8, getString(R.string.zm)));
        return categories;
    }

    public final ArrayList<TopItem> buildTopics() {
        // Clearing first keeps repeated calls from appending a second set of six entries to the
        // list the adapter already shows.
        topics.clear();
        topics.add(new TopItem(R.drawable.a04, getString(R.string.a0a)));
        topics.add(new TopItem(R.drawable.a06, getString(R.string.a3z)));
        topics.add(new TopItem(R.drawable.a08, getString(R.string.a2r)));
        topics.add(new TopItem(R.drawable.a0_, getString(R.string.a07)));
        topics.add(new TopItem(R.drawable.a0b, getString(R.string.a1i)));
        topics.add(new TopItem(R.drawable.a0d, getString(R.string.zs)));
        return topics;
    }


    public final void setupCategoryList() {
        // Two vertical spans; the gap strategy lets the manager move items between spans to close
        // gaps left by rows of differing height.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        categoryList.setHasFixedSize(true);
        categoryList.setLayoutManager(layoutManager);

        // The adapter is attached before it has data, and setItems then fills it and triggers the
        // redraw.
        CategoryAdapter adapter = new CategoryAdapter(getContext(),this);
        categoryList.setAdapter(adapter);
        adapter.setItems(buildCategories());
    }

    public final void setupTopicList() {
        // The topic grid uses a plain two-column GridLayoutManager and, unlike the category list,
        // leaves fixed size off.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        topicList.setLayoutManager(layoutManager);
        TopicAdapter adapter = new TopicAdapter(getContext(), this);
        topicList.setAdapter(adapter);
        adapter.setTopics(buildTopics());
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(getContext(), BrataVelTopicActivity.class);
        // Each of the six category positions sends its own group key, for example position 3 sends
        // 17; any other position opens the activity with no group key.
        switch (position) {
            case 0:
                intent.putExtra(PositionKeys.GROUP_KEY, 3);
                break;
            case 1:
                intent.putExtra(PositionKeys.GROUP_KEY,8);
                break;
            case 2:
                intent.putExtra(PositionKeys.GROUP_KEY,9);
                break;
            case 3:
                intent.putExtra(PositionKeys.GROUP_KEY,17);
                break;
            case 4:
                intent.putExtra(PositionKeys.GROUP_KEY,19);
                break;
            case 5:
                intent.putExtra(PositionKeys.GROUP_KEY,2);
                break;
        }
        startActivity(intent);
    }

    // Collects the paths of the plain files in the given folder.
    public final void loadImages(String path) {
        // Both lists are emptied even when the folder turns out to be missing or empty, so a bad
        // path leaves them empty.
        selectedPaths.clear();
        imagePaths.clear();
        File directory = new File(path);

        // listFiles returns null when the path is not a directory or cannot be read, which the
        // null check turns into no work.
        File[] files = directory.listFiles();
        if (files != null && files.length != 0) {
            List<File> fileList = Arrays.asList(files);
            if (!fileList.isEmpty()) {
                for (File readFile : fileList) {
                    // Subdirectories are skipped, and every plain file is added whatever its type,
                    // not only images.
                    if (readFile.exists() && readFile.isFile()) {
                        Log.e("pathFileGet", readFile.getAbsolutePath());
                        selectedPaths.add(readFile.getAbsolutePath());
                        imagePaths.add(readFile.getAbsolutePath());
                    }
                }

            }
        }
    }
}
