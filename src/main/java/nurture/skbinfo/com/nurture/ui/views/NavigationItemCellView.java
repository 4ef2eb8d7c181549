/*
 * Shows one navigation menu entry, filling the label and side icon from the item the base class
 * stores.
 */
package nurture.skbinfo.com.nurture.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import nurture.skbinfo.com.nurture.R;
import nurture.skbinfo.com.nurture.beans.NavigationMenuItem;

public class NavigationItemCellView extends InnovRecyclerCellView {


    @BindView(R.id.ivSideIcon)
    ImageView ivSideIcon;
    @BindView(R.id.tvLabel)
    TextView tvLabel;

    public NavigationItemCellView(Context context) {
        super(context);
    }

    public NavigationItemCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigationItemCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void updateDisplayViews() {
        // The item passed to updateInnovItemTo must be a NavigationMenuItem or the cast throws
        // ClassCastException; a null item passes the cast and fails on getMenuName.
        NavigationMenuItem myItem = (NavigationMenuItem) getInnovItem();
        tvLabel.setText(myItem.getMenuName());
        // getImageId must return a drawable resource id.
        ivSideIcon.setImageResource(myItem.getImageId());
    }
}
