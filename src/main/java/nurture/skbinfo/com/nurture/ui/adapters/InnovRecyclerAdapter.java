package nurture.skbinfo.com.nurture.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nurture.skbinfo.com.nurture.interfaces.InnovMultiViewTypeRecyclerDelegate;
import nurture.skbinfo.com.nurture.interfaces.InnovRecyclerDelegate;
import nurture.skbinfo.com.nurture.ui.views.InnovRecyclerCellView;
import nurture.skbinfo.com.nurture.webservices.responce.InnovResponseData;

/**
 * Adapter that keeps no list of its own: count, layout, item binding, clicks and paging are all
 * forwarded to the single InnovRecyclerDelegate.
 */
public class InnovRecyclerAdapter extends RecyclerView.Adapter<InnovRecyclerAdapter.ViewHolder> {

    InnovRecyclerDelegate myData;

    public InnovRecyclerAdapter(InnovRecyclerDelegate collection) {

        myData = collection;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view
    // holder
    public class ViewHolder extends RecyclerView.ViewHolder {


        public ViewHolder(View itemView) {
            super(itemView);
        }

        public InnovRecyclerCellView getCellView() {
            // The root of the delegate's cell layout must be an InnovRecyclerCellView; any other
            // root type throws ClassCastException when the cell is bound.
            return (InnovRecyclerCellView) itemView;
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(myData.cellViewLayout(viewType), parent, false);

        ViewHolder vh = new ViewHolder(v);
        // The listener is set once per created view rather than on each bind, so recycled views
        // keep it; the delegate gets the clicked view, not a position.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myData.onItemViewClick(v);
            }
        });
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InnovResponseData item = myData.getItemAtPosition(position);
        holder.getCellView().updateInnovItemTo(item, position, getItemCount());
        // Reaching the last item asks the delegate for more
        if ((getItemCount() > 0) && (position >= getItemCount() - 1) ) {
            // This runs on every bind of the last position, so loadMoreItems can be called
            // repeatedly for the same row and must tolerate that.
            myData.loadMoreItems();
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return myData.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        // Zero or one view types use the default type; more than one requires the delegate to also
        // implement InnovMultiViewTypeRecyclerDelegate, or the cast throws.
        if (myData.numberOfViewTypes() <= 1) {
            viewType = super.getItemViewType(position);
        } else {
            InnovMultiViewTypeRecyclerDelegate multiViewTypeRecyclerDelegate  = (InnovMultiViewTypeRecyclerDelegate)myData;
            viewType = multiViewTypeRecyclerDelegate.getItemViewType(position);
        }
        return viewType;
    }
}
