/*
 * Splits the Intent's media paths into all, video and photo lists, and fragments ask createList
 * for a ListView over one of them. Tapping an item toggles it in selectedList, which all lists
 * share, and long-pressing sends it to the fragment's preview callback. refreshAllPosition
 * renumbers the selection and redraws every adapter created so far.
 */
package com.stark.picselect.activity;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import ad.bridge.AdEventDispatcher;
import callback.ItemClickCallback;
import com.stark.picselect.entity.SelectMediaEntity;
import flc.ast.R;

import java.util.ArrayList;
import java.util.List;

/** Chooses among the media at the Intent's "paths" (all, videos, photos); a long press previews one. */
public class PictureSelectActivity extends Activity {
    public final List<SelectMediaEntity> allList = new ArrayList<>();
    public final List<SelectMediaEntity> videoList = new ArrayList<>();
    public final List<SelectMediaEntity> photoList = new ArrayList<>();
    public final List<SelectMediaEntity> selectedList = new ArrayList<>();
    private final List<ArrayAdapter<SelectMediaEntity>> mAdapters = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> paths = getIntent().getStringArrayListExtra("paths");
        for (String path : paths != null ? paths : new ArrayList<String>()) {
            // matches must cover the whole path and (?i) ignores case, so "a.MP4" is a video while
            // "a.mp4.jpg" counts as a photo.
            SelectMediaEntity entity = new SelectMediaEntity(path, path.matches("(?i).*\\.(mp4|3gp|mkv|webm|mov)"));
            allList.add(entity);
            (entity.isVideo ? videoList : photoList).add(entity);
        }
        setContentView(R.layout.activity_picture_select);
    }

    public ListView createList(int type, ItemClickCallback preview) {
        List<SelectMediaEntity> list = getList(type);
        ArrayAdapter<SelectMediaEntity> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, list);
        // Every adapter is kept so refreshAllPosition can redraw all tabs, since each entity
        // appears both in allList and in one typed list.
        mAdapters.add(adapter);
        ListView listView = new ListView(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            SelectMediaEntity entity = list.get(position);
            // SelectMediaEntity doesn't override equals, so remove matches by identity. Removing
            // an item clears its number, while a newly added item keeps 0 until refreshAllPosition
            // runs.
            if (selectedList.remove(entity)) {
                entity.selectNum = 0;
            } else {
                selectedList.add(entity);
            }
            new AdEventDispatcher(this, 25).onItemClick(position, entity);
        });
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            preview.onItemPreview(position, list.get(position));
            return true;
        });
        return listView;
    }

    public void refreshAllPosition() {
        // Numbers follow the selection order: selecting B then A gives B 1 and A 2, and after B is
        // removed a refresh makes A 1.
        for (int i = 0; i < selectedList.size(); i++) {
            selectedList.get(i).selectNum = i + 1;
        }
        for (ArrayAdapter<SelectMediaEntity> adapter : mAdapters) {
            adapter.notifyDataSetChanged();
        }
    }

    public void goPreview(int type, int position) {
        SelectMediaEntity entity = getList(type).get(position);
        ((TextView) findViewById(R.id.tvPreview)).setText(entity.path);
        ((ImageView) findViewById(R.id.ivPreview)).setImageBitmap(BitmapFactory.decodeFile(entity.path));
    }

    private List<SelectMediaEntity> getList(int type) {
        // Any type other than 0 or 1 falls back to photos, which is how SelectPhotoFragment's 2 is
        // served.
        return type == 0 ? allList : type == 1 ? videoList : photoList;
    }
}
