/*
 * Lists move targets in plain one-line rows, each row showing MoveBean.toString (the name);
 * addData appends one.
 */
package flc.ast.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import flc.ast.bean.MoveBean;

/** Lists the albums to move pictures into. */
public class MoveAdapter extends ArrayAdapter<MoveBean> {
    public MoveAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    public void addData(MoveBean item) {
        add(item);
    }
}
