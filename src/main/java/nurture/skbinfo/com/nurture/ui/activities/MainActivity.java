/*
 * Runs the main screen: a navigation drawer with a side-menu list, and a content frame whose
 * fragment is swapped by replaceMainFragment. A SideMenuActionEvent is stored in
 * menuEventPostClose and the drawer is closed; onDrawerClosed then calls handleSideMenuEvent, so
 * the screen only changes once the drawer has shut. While the activity is started, each back-stack
 * change hides the keyboard and calls updateBars, which reloads the home fragment when the stack
 * is empty and locks the drawer when it holds one entry. With no internet at creation, only a
 * toast is shown and the drawer, its toggle and the menu list are not set up.
 */
package nurture.skbinfo.com.nurture.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import nurture.skbinfo.com.nurture.R;
import nurture.skbinfo.com.nurture.events.SideMenuActionEvent;
import nurture.skbinfo.com.nurture.events.UserActionEvent;
import nurture.skbinfo.com.nurture.interfaces.UniqueFragmentNaming;
import nurture.skbinfo.com.nurture.permission.Utility;
import nurture.skbinfo.com.nurture.ui.adapters.RecyclerSideMenuAdapter;
import nurture.skbinfo.com.nurture.ui.fragments.ForumFragment;
import nurture.skbinfo.com.nurture.ui.fragments.HomePageFragment;
import nurture.skbinfo.com.nurture.ui.fragments.InnovBaseFragment;
import nurture.skbinfo.com.nurture.utils.InnovUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class MainActivity extends InnovBaseActivity {

    Context appContext;
    private String TAG = InnovUtils.simpleClassName(this);
    @BindView(R.id.navigation_drawer_layout)
    DrawerLayout drawerLayoutNavigation;
    @BindView(R.id.drawer)
    LinearLayout layoutDrawer;
    @BindView(R.id.iv_recruiter)
    CircleImageView imgRecruiter;

    /**
     * Back-stack entry count as read by the latest updateBars call.
     */
    int count;

    @BindView(R.id.sidemenu_recyclerview)
    RecyclerView recyclerViewSideMenu;

    private ActionBarDrawerToggle actionBarDrawerToggle;
    Utility utility = new Utility();
    /**
     * Added in onStart and removed in onStop, so back-stack changes while the activity is stopped
     * never reach updateBars.
     */
    FragmentManager.OnBackStackChangedListener backStackChangedListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            hideKeyboard();
            updateBars();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        appContext = this;

        // The offline branch leaves actionBarDrawerToggle null, which is why onPostCreate,
        // onConfigurationChanged and onOptionsItemSelected each check it for null.
        if (!InnovUtils.connectedToInternet(appContext)) {
            Timber.e("Please check your internet connectivity!");
            InnovUtils.showToastMessage(getBaseContext(), "Please check your internet connectivity", "L");
        } else {
            hideKeyboard();
            utility.checkPermission(appContext);
            setUpRecruiterDetails();

            //Navigation drawer setup
            actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayoutNavigation, R.drawable.drawer, R.string.drawer_open, R.string.drawer_close);
            drawerLayoutNavigation.setDrawerListener(actionBarDrawerToggle);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_side_menu);

            // This listener is added beside the toggle, so both get drawer callbacks; the toggle
            // animates the indicator while this one runs the deferred menu choice.
            drawerLayoutNavigation.addDrawerListener(new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {
                }

                @Override
                public void onDrawerOpened(View drawerView) {
                    Timber.v("Drawer opened");
                }

                @Override
                public void onDrawerClosed(View drawerView) {
                    Timber.v("Drawer closed");
                    // Runs the pending menu choice once and then clears it, so a later close by
                    // swipe, with no menu tap, does nothing.
                    if (menuEventPostClose != null) {
                        handleSideMenuEvent(menuEventPostClose);
                    }
                    menuEventPostClose = null;
                }

                @Override
                public void onDrawerStateChanged(int newState) {
                }
            });

            LinearLayoutManager layoutManagerSideMenu = new LinearLayoutManager(this);
            layoutManagerSideMenu.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerViewSideMenu.setLayoutManager(layoutManagerSideMenu);
            recyclerViewSideMenu.setHasFixedSize(true);
            recyclerViewSideMenu.setAdapter(new RecyclerSideMenuAdapter(this));

            // On a fresh start the back stack is empty, so this call takes the count-0 branch and
            // loads HomePageFragment as the first screen.
            updateBars();
        }
    }
    /**
     * Set by replaceMainFragment; updateBars and popBackStack use their own local manager instead.
     */
    FragmentManager manager;

    /**
     * Adjusts the drawer to the back-stack depth. For example, after Forum is pushed from home the
     * count is 1, so the drawer is locked closed; pressing back pops it, the count becomes 0, the
     * drawer unlocks and HomePageFragment is put in again without a back entry. Counts of 2 or
     * more leave everything as it was.
     */
    private void updateBars() {
        FragmentManager manager = getSupportFragmentManager();
        count = manager.getBackStackEntryCount();
        Timber.v("Back stack changed, Count:%d", count);
        if (count > 1) {
            Timber.v("Already set, don't do anything");
        } else if (count == 1) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_side_menu);
            drawerLayoutNavigation.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            //set to home
            drawerLayoutNavigation.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_side_menu);
            replaceMainFragment(HomePageFragment.newInstance(), false, false);
            utility.setUpActionBar(this, "Home");
        }
    }

    private void setUpRecruiterDetails() {
    }

    /**
     * Pops only the top entry, asynchronously.
     */
    public void popBackStack() {
        popBackStack(false);
    }

    public void popBackStack(boolean allTheWayHome) {
        popBackStack(allTheWayHome, false);
    }

    /**
     * With allTheWayHome, a null name plus POP_BACK_STACK_INCLUSIVE clears every entry; otherwise
     * flags 0 pops only the top one. popImmediate runs the pop now instead of scheduling it.
     */
    public void popBackStack(boolean allTheWayHome, boolean popImmediate) {
        Timber.v("Pop");
        final int POP_FLAGS;

        if (allTheWayHome) {
            POP_FLAGS = FragmentManager.POP_BACK_STACK_INCLUSIVE;
        } else {
            POP_FLAGS = 0;
        }

        FragmentManager manager = getSupportFragmentManager();
        // On an empty stack a single pop finishes the activity, while a pop to home first makes
        // sure HomePageFragment is in the frame and then still falls through to the pop below.
        if (manager.getBackStackEntryCount() == 0) { //already on root
            if (!allTheWayHome) {
                finish();
                return;
            }
            if (!(currentTopFragment() instanceof HomePageFragment)) {
                Timber.e("Non home page fragment is at bottom of stack");
                replaceMainFragment(HomePageFragment.newInstance(), false, false);
            }
        }

        if (isFinishing()) {
            Timber.e("Activity is finishing, not doing pop back stack!");
        } else {
            try {
                if (popImmediate) {
                    manager.popBackStackImmediate(null, POP_FLAGS);
                } else {
                    manager.popBackStack(null, POP_FLAGS);
                }
            } catch (IllegalStateException e) {
                supportFinishAfterTransition();
            }
        }

    }

    /**
     * Returns the fragment in content_frame, or null when the frame is empty or holds a fragment
     * that is not an InnovBaseFragment.
     */
    @Nullable
    protected InnovBaseFragment currentTopFragment() {
        Fragment ret = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (!(ret instanceof InnovBaseFragment)) {
            ret = null;
        }
        return (InnovBaseFragment) ret;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (actionBarDrawerToggle != null) {
            // Brings the toggle's indicator in line with the drawer's restored open or closed
            // state once creation is done.
            actionBarDrawerToggle.syncState();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Pass any configuration change to the drawer toggle
        super.onConfigurationChanged(newConfig);
        if (actionBarDrawerToggle != null) {
            actionBarDrawerToggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // If actionBarDrawerToggle.onOptionsItemSelected(item) is true
        // then click event has been handled
        if (actionBarDrawerToggle != null && actionBarDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Set by onEvent(SideMenuActionEvent) and consumed, then cleared, in onDrawerClosed.
     */
    SideMenuActionEvent menuEventPostClose;

    /**
     * Runs from onDrawerClosed, never while the drawer is still open. Home empties the whole
     * stack, Forum pushes a screen with a back entry and transitions, Logout returns to the login
     * screen, and the remaining choices only retitle the action bar.
     */
    public void handleSideMenuEvent(SideMenuActionEvent e) {
        switch (e.myEventType) {
            case RequestHome:
                Timber.v("User requested home, from sidebar. We do nothing.");
                utility.setUpActionBar(this, "Home");
                // Clears every entry; the back-stack listener then sees a count of 0, and
                // updateBars reloads the home fragment.
                popBackStack(true);
                break;
            case RequestForum:
                Timber.v("User requested Profile");
                utility.setUpActionBar(this, "Forum");
                // Pushed with a back entry named after its class, so updateBars then sees a count
                // of 1 and locks the drawer.
                replaceMainFragment(ForumFragment.newInstance(), true, true);
                break;
            case RequestResources:
                Timber.v("User requested Profile");
                utility.setUpActionBar(this, "Scientific Resources");
                break;
            case RequestArticle:
                Timber.v("User requested Profile");
                utility.setUpActionBar(this, "Need Based Article");
                break;
            case RequestEducation:
                Timber.v("User requested Profile");
                utility.setUpActionBar(this, "Patient Education");
                break;
            case RequestProfile:
                Timber.v("User requested Profile");
                utility.setUpActionBar(this, "Profile");
                break;
            case RequestNotifications:
                Timber.v("User requested Notification");
                break;
            case RequestLogoff:
                Timber.v("User requested Logoff");
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case RequestDeveloperOption:
                //Hidden fragment just for internal debug and test
                Timber.v("User requested Developer Option");
                try {
                    // Any exception from loading or instantiating the class is caught and logged,
                    // so a missing class only produces a log entry.
                    Class<?> c = Class.forName("com.justbuylive.enterprise.android.ui.fragments.DeveloperFragment");
                    c.newInstance();
                } catch (Exception cnfe) {
                    Timber.e(cnfe, "Developer Fragment class not found");
                }
                break;
            default:
                Timber.e("Don't know how to handle this side menu event!");
                break;
        }
    }

    /**
     * Nothing happens when no view has focus or the focused view has no window token.
     */
    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View v = getCurrentFocus();
        if (v != null) {
            IBinder binder = v.getWindowToken();
            if (binder != null) {
                inputManager.hideSoftInputFromWindow(binder, 0);
            }
        }
    }

    //Unique fragments already on the stack are popped back to instead of being pushed again.
    protected void replaceMainFragment(InnovBaseFragment fragment, boolean addToBack, boolean addTransitions) {
        manager = getSupportFragmentManager();
        // This name serves as both the fragment tag and the back-stack entry name, which is what
        // findFragmentByTag and popBackStack(name, 0) match on.
        final String fragmentClassName = InnovUtils.simpleClassName(fragment);

        if (fragment instanceof UniqueFragmentNaming) {
            Fragment ff = manager.findFragmentByTag(fragmentClassName);

            if (ff != null) {
                Timber.v("Found existing instance of unique fragment, popping instead of pushing!");
                try {
                    // Home is added without a back entry under its name, so it is reached by
                    // clearing the whole stack. Other unique fragments are reached by name: if
                    // "ForumFragment" is found, flags 0 pop only the entries above it, leaving
                    // Forum on top.
                    if (fragment instanceof HomePageFragment) {
                        popBackStack(true);
                    } else {
                        manager.popBackStack(fragmentClassName, 0);
                    }
                } catch (IllegalStateException e) {
                    supportFinishAfterTransition();
                }
                return;
            }
        }

        FragmentTransaction fragmentTransaction = manager.beginTransaction();

        if (addTransitions) {
            fragmentTransaction.setCustomAnimations(
                    R.anim.enter,
                    R.anim.exit,
                    R.anim.pop_enter,
                    R.anim.pop_exit);
        }
        // Replace removes whatever fragment content_frame held before adding this one.
        fragmentTransaction.replace(R.id.content_frame, fragment, fragmentClassName);

        if (addToBack) {
            fragmentTransaction.addToBackStack(fragmentClassName);
        }
        // commitAllowingStateLoss lets the change go through after onSaveInstanceState without
        // throwing; the checks skip it when the activity is finishing or the FragmentManager is
        // destroyed.
        if (isFinishing()) {
            Timber.e("Activity is finishing, not doing replace main fragment!");
        } else if (manager.isDestroyed()) {
            Timber.e("Activity is destroyed, not doing replace main fragment!");
        } else {
            fragmentTransaction.commitAllowingStateLoss();
            hideKeyboard();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        getSupportFragmentManager().addOnBackStackChangedListener(backStackChangedListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        getSupportFragmentManager().removeOnBackStackChangedListener(backStackChangedListener);
    }

    /**
     * Does not act at once: it stores the event and closes the drawer, and onDrawerClosed performs
     * the action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SideMenuActionEvent evt) {
        menuEventPostClose = evt;
        drawerLayoutNavigation.closeDrawer(this.layoutDrawer);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserActionEvent evt) {
        switch (evt.myEventType) {
            case RequestHome:
                Timber.v("User requested Mobile Fragment ");
                if (!InnovUtils.connectedToInternet(appContext)) {
                    Timber.e("No internet connection!");
                    InnovUtils.showToastMessage(getBaseContext(), "Please check your internet connectivity", "L");
                    break;
                }
                utility.setUpActionBar(this, "Home");
                popBackStack(true);
                break;
            case RequestForum:
                Timber.v("User requested login");
                replaceMainFragment(ForumFragment.newInstance(), true, true);
                break;
            case RequestResources:
                Timber.v("User requested Mobile Fragment ");
                break;
            case RequestArticle:
                Timber.v("User requested Mobile Fragment ");
                break;
            case RequestEducation:
                Timber.v("User requested Mobile Fragment ");
                break;
            case RequestProfile:
                Timber.v("User requested Mobile Fragment ");
                break;
            case RequestLogoff:
                Timber.v("User requested Mobile Fragment ");
                break;
            default:
                Timber.e("Don't know how to handle this user event!");
                break;
        }
    }
}
