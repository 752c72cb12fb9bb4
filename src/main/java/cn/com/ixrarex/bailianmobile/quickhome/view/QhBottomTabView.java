/*
 * A bottom tab that shows an icon, a label and an optional message badge. The icon and label color
 * switch between a checked set and an unchecked set. Its look comes from XML attributes that init
 * reads once. setTabChecked applies the checked state to both views, and the XML and restore paths
 * go through it. The checked flag is saved in a Bundle next to the parent's state and restored
 * through setTabChecked, so the tab keeps its selection when it is recreated.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;

/**
 * 底部TAB
 */
public class QhBottomTabView extends RelativeLayout {
    private TextView tvItemName;
    private ImageView ivItem;
    private TextView tvMessage;
    /**
     * Backs isTabChecked; the setTabChecked path writes it together with the view updates.
     */
    private boolean tabChecked;

    private int colorChecked;
    private int colorUnchecked;

    private Drawable checkedDrawable;
    private Drawable uncheckedDrawable;

    /**
     * Bundle keys that pair the checked flag with the RelativeLayout's own saved state.
     */
    private static final String STATE_TAB_CHECKED = "tab_checked";
    private static final String STATE_INSTANCE = "instance";

    public QhBottomTabView(Context context) {
        this(context, null);
    }

    public QhBottomTabView(Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QhBottomTabView(Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context,AttributeSet attrs) {
        // Inflates the tab layout with this view as the parent, so the child ids below resolve
        // inside it.
        View.inflate(getContext(), R.layout.widget_qh_bottom_tab_view, this);

        ivItem = (ImageView) findViewById(R.id.iv_item);
        tvItemName = (TextView) findViewById(R.id.tv_item_name);
        tvMessage = (TextView) findViewById(R.id.tv_message);


        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.QhBottomTabView);
        if(typedArray!=null){
            // Both colors fall back to Color.GRAY when the attribute is missing, so an unstyled
            // tab looks the same checked or unchecked.
            colorChecked = typedArray.getColor(R.styleable.QhBottomTabView_colorChecked,Color.GRAY);
            colorUnchecked = typedArray.getColor(R.styleable.QhBottomTabView_colorUnchecked,Color.GRAY);

            // Either drawable is null when it is not set in XML, which leaves the icon empty in
            // that state.
            checkedDrawable = typedArray.getDrawable(R.styleable.QhBottomTabView_imageChecked);
            uncheckedDrawable = typedArray.getDrawable(R.styleable.QhBottomTabView_imageUnchecked);

            String tabText = typedArray.getString(R.styleable.QhBottomTabView_tabText);
            tabChecked = typedArray.getBoolean(R.styleable.QhBottomTabView_tabChecked,false);

            // Recycled once every attribute has been read; the array must not be used after this.
            typedArray.recycle();

            tvItemName.setText(tabText);
        }

        // Applies the initial checked state from XML (false by default) to the label color and the
        // icon.
        setTabChecked(tabChecked);
    }

    public String getTabText() {
        return tvItemName.getText().toString();
    }

    public void setTabText(String tabText) {
        this.tvItemName.setText(tabText);
    }

    public String getTabMessage() {
        return tvMessage.getText().toString();
    }

    public void setTabMessage(String message) {
        tvMessage.setText(message);
        // Setting a message also makes the badge visible, even for an empty string;
        // setShowMessage(false) hides it.
        setShowMessage(true);
    }

    public boolean isShowMessage(){
        return tvMessage.getVisibility()==View.VISIBLE;
    }

    public void setShowMessage(boolean showMessage){
        // Uses GONE rather than INVISIBLE, so a hidden badge takes no space in the layout.
        tvMessage.setVisibility(showMessage? View.VISIBLE: View.GONE);
    }

    public boolean isTabChecked() {
        return tabChecked;
    }

    public void setTabChecked(boolean tabChecked) {
        this.tabChecked = tabChecked;
        tvItemName.setTextColor(tabChecked?colorChecked:colorUnchecked);
        ivItem.setImageDrawable(tabChecked?checkedDrawable:uncheckedDrawable);
    }


    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle is unpacked; any other state goes straight to the parent.
        if(state instanceof Bundle){
            final Bundle bundle = (Bundle) state;
            // The parent must get back the Parcelable it produced, so it is taken out of the
            // Bundle before calling super.
            final Parcelable superState = bundle.getParcelable(STATE_INSTANCE);
            super.onRestoreInstanceState(superState);
            final boolean checked = bundle.getBoolean(STATE_TAB_CHECKED, false);
            setTabChecked(checked);
        }else{
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        bundle.putBoolean(STATE_TAB_CHECKED,tabChecked);
        // The platform only saves view state for views that have an id, so a tab without one does
        // not keep its checked flag this way.
        bundle.putParcelable(STATE_INSTANCE,super.onSaveInstanceState());
        return bundle;
    }

    public TextView getTvMessage() {
        return tvMessage;
    }
}
