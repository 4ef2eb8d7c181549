/*
 * Adds a per-position view type, which the adapter passes to cellViewLayout.
 */
package nurture.skbinfo.com.nurture.interfaces;

public interface InnovMultiViewTypeRecyclerDelegate extends InnovRecyclerDelegate {
    int getItemViewType(int position);
}
