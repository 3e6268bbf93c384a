/*
 * A list row that shows one image loaded from a URL with Picasso, built from list_row_image or
 * from a recycled row; its row type is the ordinal of FOTO_ITEM.
 */
package nl.jalnerel.fotoapp.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import nl.jalnerel.fotoapp.R;

public class FotoItem implements Item {
    private String fotoUrl;

    public boolean checked;

    Context context;

    public FotoItem(Context context, String fotoUrl) {
        this.fotoUrl = fotoUrl;
        this.context = context;
    }

    @Override
    public int getViewType() {
        return TwoTextArrayAdapter.RowType.FOTO_ITEM.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView) {
        View view;
        if (convertView == null) {
            view = inflater.inflate(R.layout.list_row_image, null);
        } else {
            view = convertView;
        }

        ImageView theImageView = view.findViewById(R.id.theImageView);

        // Picasso loads asynchronously, and loading into a reused ImageView replaces its earlier
        // request, so a recycled row ends up with this item's image.
        Picasso.get().load(fotoUrl).into(theImageView);

        return view;
    }
}
