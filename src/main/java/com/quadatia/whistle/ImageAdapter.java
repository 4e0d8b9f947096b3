/*
 * Adapts two parallel lists, labels and drawable resource ids, to grid cells. Each cell shows the
 * label and the icon found at the same index. getView reuses a recycled cell when it is given one
 * and reaches that cell's views through the GridViewHolder stored in its tag. It inflates
 * gridview_row only when it has to build a new cell.
 */
package com.quadatia.whistle;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ImageAdapter extends BaseAdapter {
    /**
     * Replaced by the constructor's list. The item count follows this list, so the icon list needs
     * at least as many entries or icons.get throws.
     */
    private ArrayList<String> labels = new ArrayList<>();
    private Activity activity;
    private ArrayList<Integer> icons = new ArrayList<>();

    /**
     * Caches a cell's two child views so that recycled cells skip findViewById.
     */
    public static class GridViewHolder {
        public TextView label;
        public ImageView icon;
    }

    /**
     * Keeps references to the given lists rather than copies.
     */
    public ImageAdapter(Activity a, ArrayList<String> labelList, ArrayList<Integer> iconList) {
        super();
        labels = labelList;
        icons = iconList;
        activity = a;
    }

    @Override
    public String getItem(int i) {
        return labels.get(i);
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public long getItemId(int i)
    {
        // Every item reports id 0, so ids cannot tell items apart; ListScreen relies on the
        // position instead.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View vi = view;
        GridViewHolder gridViewHolder = null;
        LayoutInflater inflater = activity.getLayoutInflater();

        if(vi==null) {
            gridViewHolder = new GridViewHolder();
            // Inflated with no parent, so the row root's layout params are not resolved against
            // the grid.
            vi = inflater.inflate(Layouts.gridview_row, null);
            gridViewHolder.label = vi.findViewById(Ids.textView1); //textView
            gridViewHolder.icon = vi.findViewById(Ids.imageView1); //imageView
            vi.setTag(gridViewHolder);
        }
        else {
            gridViewHolder = (GridViewHolder)vi.getTag();
        }
        gridViewHolder.label.setText(labels.get(i));
        // The icon list holds resource ids and is indexed by the same position as the label.
        gridViewHolder.icon.setImageResource(icons.get(i));
        return vi;
    }
}
