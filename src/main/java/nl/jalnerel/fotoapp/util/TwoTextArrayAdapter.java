/*
 * Feeds a ListView from mixed Item objects, each building or refilling its own row; the adapter
 * reports how many row kinds exist and which kind each position is, so rows are recycled only
 * within one kind.
 */
package nl.jalnerel.fotoapp.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public class TwoTextArrayAdapter extends ArrayAdapter<Item> {
    private LayoutInflater mInflater;

    public enum RowType {
        FOTO_ITEM, COMMENT_ITEM
    }

    public TwoTextArrayAdapter(Context context, List<Item> items) {
        // Resource 0 is never inflated, because getView leaves row creation to the items.
        super(context, 0, items);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getViewTypeCount() {
        return RowType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItem(position).getView(mInflater, convertView);
    }
}
