/*
 * Contract for a list row: its view type and its view.
 */
package nl.jalnerel.fotoapp.util;

import android.view.LayoutInflater;
import android.view.View;

public interface Item {
    public int getViewType();
    public View getView(LayoutInflater inflater, View convertView);
}
