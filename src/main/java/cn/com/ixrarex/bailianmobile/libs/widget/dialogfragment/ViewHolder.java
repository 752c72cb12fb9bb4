package cn.com.ixrarex.bailianmobile.libs.widget.dialogfragment;

import android.view.View;

/**
 * Holds the root view of a dialog's layout for ViewConvertListener.
 */
public class ViewHolder {
    private final View convertView;

    private ViewHolder(View view) {
        convertView = view;
    }

    public static ViewHolder create(View view) {
        return new ViewHolder(view);
    }

    public View getConvertView() {
        return convertView;
    }
}
