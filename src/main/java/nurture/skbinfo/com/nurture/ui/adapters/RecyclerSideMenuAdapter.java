/*
 * Builds a fixed side-menu list of seven entries, each with a title string, an icon and a
 * SideMenuActionEvent type, and shows them in a RecyclerView through NavigationItemCellView rows.
 * onBindViewHolder hands each entry to its cell, and the click listener later reads the entry back
 * from that cell. A tapped row only posts its event type on the default EventBus, so whatever
 * subscribes to SideMenuActionEvent decides what happens, and the adapter itself never changes
 * screens.
 */
package nurture.skbinfo.com.nurture.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import nurture.skbinfo.com.nurture.R;
import nurture.skbinfo.com.nurture.beans.NavigationMenuItem;
import nurture.skbinfo.com.nurture.events.SideMenuActionEvent;
import nurture.skbinfo.com.nurture.ui.activities.MainActivity;
import nurture.skbinfo.com.nurture.ui.views.NavigationItemCellView;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class RecyclerSideMenuAdapter extends RecyclerView.Adapter<RecyclerSideMenuAdapter.ViewHolder> {
    MainActivity mContainer;
    /**
     * Holds the same activity object as mContainer, typed as a Context; rebuildMenuItems resolves
     * every title through it.
     */
    Context appContext;

    private List<NavigationMenuItem> navigationMenuItemList;

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view
    // holder
    public class ViewHolder extends RecyclerView.ViewHolder {


        public ViewHolder(View itemView) {
            super(itemView);
        }

        public NavigationItemCellView getCellView() {
            return (NavigationItemCellView) itemView;
        }
    }

    public RecyclerSideMenuAdapter(MainActivity container) {

        mContainer = container;
        appContext = container;
        // The list must exist and appContext must be set before rebuildMenuItems runs, because
        // that method clears this list and fills it using appContext.getString.
        navigationMenuItemList = new ArrayList<>();
        rebuildMenuItems();
    }

    public void rebuildMenuItems() {
        Timber.v("Rebuilding menu");

        // Clearing first makes a rebuild replace the seven entries instead of appending a second
        // copy; the method does not notify the RecyclerView, so a caller rebuilding after the
        // adapter is attached must do that itself.
        navigationMenuItemList.clear();

        //Common Menu items.

        navigationMenuItemList.add(new NavigationMenuItem(appContext.getString(R.string.Home), R.drawable.ic_notification,
                SideMenuActionEvent.EventType.RequestHome));
        // Insertion order is display order: Home is position 0, Forum 1, and so on up to Logout,
        // added last, at position 6.
        navigationMenuItemList.add(new NavigationMenuItem(appContext.getString(R.string.Forum), R.drawable.ic_side_profile,
                SideMenuActionEvent.EventType.RequestForum));
        navigationMenuItemList.add(new NavigationMenuItem(appContext.getString(R.string.Resources), R.drawable.ic_side_drive,
                SideMenuActionEvent.EventType.RequestResources));
        navigationMenuItemList.add(new NavigationMenuItem(appContext.getString(R.string.Article), R.drawable.ic_side_create_innov_id,
                SideMenuActionEvent.EventType.RequestArticle));
        navigationMenuItemList.add(new NavigationMenuItem(appContext.getString(R.string.Education), R.drawable.ic_side_history,
                SideMenuActionEvent.EventType.RequestEducation));


        navigationMenuItemList.add(new NavigationMenuItem(appContext.getString(R.string.Profile), R.drawable.ic_side_logout,
                SideMenuActionEvent.EventType.RequestProfile));


        navigationMenuItemList.add(new NavigationMenuItem(appContext.getString(R.string.Logout), R.drawable.ic_side_logout,
                SideMenuActionEvent.EventType.RequestLogoff));


    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerSideMenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sidemenu_item2, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        // One listener is attached per created view and stays with it as the view is rebound to
        // other positions, so the entry is read from the cell at click time rather than captured
        // here.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Timber.v("Clicked:%s", v);
                // The root inflated from sidemenu_item2 is expected to be a
                // NavigationItemCellView; any other root is logged and the click is ignored.
                if (!(v instanceof  NavigationItemCellView)) {
                    Timber.e("Cannot handle cell views of type:%s", v);
                } else {
                    NavigationItemCellView cell = (NavigationItemCellView)v;
                    // The entry comes back from the cell, where onBindViewHolder stored it through
                    // updateInnovItemTo; a null result is only logged.
                    NavigationMenuItem item = (NavigationMenuItem)cell.getInnovItem();
                    if (item == null) {
                        Timber.e("Could not get my item from Navigation menu item");
                    } else {
                        // Only the entry's event type travels; for example, tapping Logout posts a
                        // SideMenuActionEvent carrying RequestLogoff.
                        EventBus.getDefault().post(new SideMenuActionEvent(item.getFiredEventType()));

                    }
                }
            }
        });
        return viewHolder;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        // position runs from 0 to getItemCount() - 1, indexing the list that rebuildMenuItems
        // filled.
        NavigationMenuItem item = navigationMenuItemList.get(position);
        NavigationItemCellView cellView = viewHolder.getCellView();

        cellView.updateInnovItemTo(item, position, this.getItemCount());
    }


    @Override
    public int getItemCount() {
        return navigationMenuItemList.size();
    }
}
