/*
 * Base FrameLayout for list cells: each constructor calls init, onFinishInflate binds the
 * subclass's annotated views, and updateInnovItemTo stores the item, position and count, then has
 * the subclass redraw through updateDisplayViews.
 */
package nurture.skbinfo.com.nurture.ui.views;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import nurture.skbinfo.com.nurture.webservices.responce.InnovResponseData;

public abstract class InnovRecyclerCellView extends FrameLayout {

    int position;
    int totalCount;

    InnovResponseData myJBLItem;

    public InnovRecyclerCellView(@NonNull Context context) {
        super(context);
        init(null, 0);
    }

    public InnovRecyclerCellView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public InnovRecyclerCellView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    /**
     * Empty hook for subclasses; it runs inside the constructor, before onFinishInflate, so bound
     * views are still null here.
     */
    protected void init(AttributeSet attrs, int defStyle) {
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Must follow super so child views are attached; the subclass's @BindView fields are null
        // until this runs.
        ButterKnife.bind(this);
    }

    public void updateInnovItemTo(InnovResponseData item, int position, int totalCount) {
        this.myJBLItem = item;
        this.position = position;
        this.totalCount = totalCount;
        // Fields are set first so updateDisplayViews can read them through the getters.
        updateDisplayViews();
    }

    public InnovResponseData getInnovItem() {
        return myJBLItem;
    }

    public int getPosition() {
        return position;
    }

    public int getTotalCount() {
        return totalCount;
    }

    protected abstract void updateDisplayViews();

}
