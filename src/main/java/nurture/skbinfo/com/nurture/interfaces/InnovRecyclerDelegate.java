/*
 * The adapter takes everything from the delegate: the count and items for binding, a layout per
 * view type, and callbacks for clicks and for paging.
 */
package nurture.skbinfo.com.nurture.interfaces;

import android.support.annotation.LayoutRes;
import android.view.View;

import nurture.skbinfo.com.nurture.webservices.responce.InnovResponseData;

// This delegate expects a class that is assigned to an adapter -
// that adapter may be an existing class or one that will be created
// The idea here is that any adapter assigned to a recycler must
// implement this interface (this will avoid having to create separate
// adapters for every type of recycler we might use)
public interface InnovRecyclerDelegate {
    int getItemCount();               //every recycler has a count of its items
    @LayoutRes
    int cellViewLayout(int viewType);//every recycler must have a list item to display
    InnovResponseData getItemAtPosition(int position); //every recycler has data
    void onItemViewClick(View itemView);//action on touch
    void loadMoreItems(); //every recycler must have the ability to fetch more data
    /**
     * Count of distinct view types that the layouts above are chosen from.
     */
    int numberOfViewTypes();
}
