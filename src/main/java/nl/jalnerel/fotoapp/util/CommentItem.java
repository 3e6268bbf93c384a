/*
 * A list row showing a name and its comment text, built from list_row_comments or from a recycled
 * row; its row type is the ordinal of COMMENT_ITEM in TwoTextArrayAdapter.RowType.
 */
package nl.jalnerel.fotoapp.util;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import nl.jalnerel.fotoapp.R;

public class CommentItem implements Item {
    private String name, comments;

    public boolean checked;
    public String sort;

    public CommentItem(String name, String comments) {
        this.sort = "";
        this.name = name;
        this.comments = comments;
    }

    @Override
    public int getViewType() {
        return TwoTextArrayAdapter.RowType.COMMENT_ITEM.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView) {
        View view;
        // A recycled row is reused as is; both text views are set on every call, so it never keeps
        // the previous item's text.
        if (convertView == null) {
            view = inflater.inflate(R.layout.list_row_comments, null);
        } else {
            view = convertView;
        }

        TextView nameTextView = view.findViewById(R.id.nameTextView);
        nameTextView.setText(name);

        TextView commentTextView = view.findViewById(R.id.commentTextView);
        commentTextView.setText(comments);

        return view;
    }

}
