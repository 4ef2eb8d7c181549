/*
 * RecyclerView adapter over a fixed String array. Each row inflates recyclerview_item, whose root
 * must be a TextView, and shows the label at its position. Each ViewHolder sets itself as its item
 * view's click listener and forwards taps, with the adapter position, to the single
 * ItemClickListener set on the adapter.
 */
package nurture.skbinfo.com.nurture.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nurture.skbinfo.com.nurture.R;

/**
 * One text cell per label; a tap is handed to the click listener with the cell's position.
 */
public class RCHomeAdapter extends RecyclerView.Adapter<RCHomeAdapter.ViewHolder> {

    /**
     * The array reference is kept as given, so later changes to its contents show only after the
     * list is rebound.
     */
    private String[] mData;
    private LayoutInflater mInflater;
    /**
     * Null until setClickListener is called, and a tap before then throws NullPointerException in
     * onClick.
     */
    private ItemClickListener mClickListener;

    public RCHomeAdapter(Context context, String[] data) {
        mInflater = LayoutInflater.from(context);
        mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; parent is still passed
        // so the layout params from the XML apply.
        return new ViewHolder(mInflater.inflate(R.layout.recyclerview_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.myTextView.setText(mData[position]);
    }

    @Override
    public int getItemCount() {
        // An empty array gives an empty list, and a null array throws here.
        return mData.length;
    }

    public String getItem(int position) {
        return mData[position];
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView myTextView;

        ViewHolder(View itemView) {
            super(itemView);
            // The cast requires the item layout's root view to be a TextView.
            myTextView = (TextView) itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a layout is pending
            // after a removal, and that value is passed on unchanged.
            mClickListener.onItemClick(view, getAdapterPosition());
        }
    }
}
