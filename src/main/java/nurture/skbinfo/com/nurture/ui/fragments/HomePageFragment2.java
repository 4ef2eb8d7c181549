/*
 * Shows a two-column grid of six cells through InnovRecyclerAdapter, with the fragment itself as
 * the adapter's delegate for item count, items, cell layout, view types and clicks. onCreateView
 * attaches the adapter to an empty list, adds six id strings and then notifies it.
 * getItemAtPosition wraps each string in a RecentProductResponseData for its cell, and a tapped
 * cell comes back through onItemViewClick, which logs the id bound to it.
 */
package nurture.skbinfo.com.nurture.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import nurture.skbinfo.com.nurture.R;
import nurture.skbinfo.com.nurture.events.AppStatusEvent;
import nurture.skbinfo.com.nurture.interfaces.InnovRecyclerDelegate;
import nurture.skbinfo.com.nurture.interfaces.UniqueFragmentNaming;
import nurture.skbinfo.com.nurture.ui.adapters.InnovRecyclerAdapter;
import nurture.skbinfo.com.nurture.ui.views.InnovRecyclerCellView;
import nurture.skbinfo.com.nurture.webservices.responce.InnovResponseData;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class HomePageFragment2 extends InnovBaseFragment implements UniqueFragmentNaming, InnovRecyclerDelegate {

    @BindView(R.id.recyclerViewHome)
    RecyclerView recyclerViewHome;

    private final String TAG = HomePageFragment2.class.getSimpleName();
    /**
     * Created at the top of onCreateView, before the adapter is attached, because the adapter's
     * getItemCount reads its size.
     */
    ArrayList<String> myData;
    ArrayList<RecentProductResponseData> myRecentProducts;

    public static HomePageFragment2 newInstance() {

        return new HomePageFragment2();
    }

    public HomePageFragment2() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, myView);

        myData = new ArrayList<>();
        GridLayoutManager gridLayoutManagerHome = new GridLayoutManager(getActivity(), 2);
        gridLayoutManagerHome.setOrientation(GridLayoutManager.VERTICAL);
        recyclerViewHome.setLayoutManager(gridLayoutManagerHome);
        recyclerViewHome.setHasFixedSize(true);

        // set up the RecyclerView
        InnovRecyclerAdapter adapter = new InnovRecyclerAdapter(this);
        recyclerViewHome.setAdapter(adapter);

        myData.add("1");
        myData.add("2");
        myData.add("3");
        myData.add("4");
        myData.add("5");
        myData.add("6");
        // The adapter was attached while the list was empty, so this notify makes the RecyclerView
        // pick up the six entries.
        recyclerViewHome.getAdapter().notifyDataSetChanged();


        return myView;
    }


    @Subscribe
    public void onEvent(AppStatusEvent event) {
        Timber.v("Logged in changed");
    }


    @Override
    public int getItemCount() {

        int count = myData.size();
        Timber.v("Recent count:%d", count);

        return count;
    }

    @Override
    public InnovResponseData getItemAtPosition(int position) {
        // Each cell is bound with an item whose id is the entry of myData at its position.
        RecentProductResponseData item = new RecentProductResponseData();
        item.id = myData.get(position);
        return item;
    }

    @Override
    public int cellViewLayout(int viewType) {
        // Every view type uses cell_home, so viewType has no effect.
        return R.layout.cell_home;
    }

    /**
     * The adapter calls this when the last position is bound; nothing is added here, so the grid
     * stays at six cells.
     */
    @Override
    public void loadMoreItems() {

    }

    /**
     * A value of at most 1 makes InnovRecyclerAdapter fall back to the default view type instead
     * of casting this fragment to InnovMultiViewTypeRecyclerDelegate.
     */
    @Override
    public int numberOfViewTypes() {
        return 0;
    }

    /**
     * A non-static inner class, so each instance holds a reference to this fragment;
     * getItemAtPosition sets id directly.
     */
    public class RecentProductResponseData extends InnovResponseData {
        String id;
        String thumbingUrl;

        public String getId() {
            return id;
        }

        public String getThumbingUrl() {
            return thumbingUrl;
        }
    }
    @Override
    public void onItemViewClick(View v) {
        Timber.v("Clicked:%s", v);
        // Requires the clicked view to be an InnovRecyclerCellView whose bound item is a
        // RecentProductResponseData; other types throw ClassCastException.
        RecentProductResponseData item = (RecentProductResponseData) ((InnovRecyclerCellView)v).getInnovItem();
        // The id is the myData string at the cell's position, so tapping position 2 logs "3".
        Log.e(TAG,"item pos  : "+item.getId());
    }
}
