/*
 * Lists albums in plain one-line rows, each row showing AlbumBean.toString (the title); addData
 * appends one album.
 */
package flc.ast.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import flc.ast.bean.AlbumBean;

/** Lists albums by title. */
public class AlbumAdapter extends ArrayAdapter<AlbumBean> {
    public AlbumAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    public void addData(AlbumBean item) {
        add(item);
    }
}
