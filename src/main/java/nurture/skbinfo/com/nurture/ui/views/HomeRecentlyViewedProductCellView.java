/*
 * A recycler cell that holds a product thumbnail view; ButterKnife binds imageView in the base
 * class's onFinishInflate.
 */
package nurture.skbinfo.com.nurture.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;

import nurture.skbinfo.com.nurture.R;

import timber.log.Timber;

public class HomeRecentlyViewedProductCellView extends InnovRecyclerCellView {

    @BindView(R.id.imageview_product_thumbnail)
    ImageView imageView;

    public HomeRecentlyViewedProductCellView(Context context) {
        super(context);
    }

    public HomeRecentlyViewedProductCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeRecentlyViewedProductCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs after updateInnovItemTo stores the item; it only logs, so the thumbnail keeps whatever
     * image the layout gives it.
     */
    @Override
    protected void updateDisplayViews() {
        Timber.v("updateDisplayViews ");
    }
}
