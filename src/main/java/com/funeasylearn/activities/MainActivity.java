/*
 * Builds a two-item bottom menu and swaps the screens in main_container by hiding every other
 * fragment there and showing, or adding once, the fragment tagged for the chosen item. The chosen
 * id is kept in selectedMenuId, saved under "menu" and read back in onCreate, so a recreated
 * activity reopens the same tab and finds its restored fragments by tag. The streak welcome sits
 * in its own container on top; it is added when the stored flag and day allow it, and reattached
 * by tag after recreation.
 */
package com.funeasylearn.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.funeasylearn.chinese_traditional.R;
import com.google.android.material.navigation.NavigationBarView;

import unnamed.ActivityCallback;
import unnamed.AppPrefs;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.BottomNavigationItemsView;
import unnamed.DashboardFragment;
import unnamed.StreakWelcomeFragment;
import unnamed.YouStatsFragment;

/**
 * The launcher: the Learn dashboard and the You tab under a bottom navigation, and the streak
 * welcome on top when it is due.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    public int selectedMenuId;
    /**
     * Set when a streak welcome fragment is attached in showStreakWelcome; nothing shown here
     * clears it.
     */
    public boolean streakWelcomeVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewGroup menu = findViewById(R.id.bottom_menu);
        addMenuItem(menu, R.id.dash_menu_learn, R.string.menu_learn, R.drawable.ic_menu_learn);
        addMenuItem(menu, R.id.dash_menu_you, R.string.menu_you, R.drawable.ic_menu_you);
        // A fresh start opens Learn. After recreation the saved id is used, or Learn if the key is
        // absent.
        selectMenu(savedInstanceState == null ? R.id.dash_menu_learn : savedInstanceState.getInt("menu", R.id.dash_menu_learn));
        showStreakWelcome();
    }

    public final void addMenuItem(ViewGroup menu, int id, int title, int icon) {
        BottomNavigationItemsView item = new BottomNavigationItemsView(this);
        item.setId(id);
        item.setTitle(getString(title));
        item.setIcon(getDrawable(icon));
        item.setLabelVisibilityMode(NavigationBarView.LABEL_VISIBILITY_LABELED);
        item.setOnClickListener(this);
        // Width 0 with weight 1 makes the items share the row equally, so the two items take half
        // the width each.
        menu.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    @Override
    public void onClick(View v) {
        selectMenu(v.getId());
    }

    /** Shows the screen of a menu item; the You tab learns that it became visible. */
    public final void selectMenu(int menuId) {
        selectedMenuId = menuId;
        FragmentManager manager = getSupportFragmentManager();
        // A stable tag per item lets a fragment restored after recreation be found here instead of
        // a second one being added.
        String tag = "menu_" + menuId;
        Fragment fragment = manager.findFragmentByTag(tag);
        FragmentTransaction transaction = manager.beginTransaction();
        // Only fragments in main_container are hidden; the streak welcome in streak_container
        // keeps its own visibility.
        for (Fragment other : manager.getFragments()) {
            if (other != fragment && other.getId() == R.id.main_container) {
                transaction.hide(other);
            }
        }
        if (fragment == null) {
            // Any id other than You gets a dashboard, so an unknown id shows the Learn screen.
            fragment = menuId == R.id.dash_menu_you ? new YouStatsFragment() : new DashboardFragment();
            transaction.add(R.id.main_container, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        // Committed now so the tag lookup below already sees a fragment added in this call.
        // Allowing state loss lets a tab switch run even after the state was saved.
        transaction.commitNowAllowingStateLoss();
        ViewGroup menu = findViewById(R.id.bottom_menu);
        // Checks only the item whose id matches; every child of the menu is cast to
        // BottomNavigationItemsView.
        for (int i = 0; i < menu.getChildCount(); i++) {
            ((BottomNavigationItemsView) menu.getChildAt(i)).setChecked(menu.getChildAt(i).getId() == menuId);
        }
        Fragment you = manager.findFragmentByTag("menu_" + R.id.dash_menu_you);
        if (you != null) {
            boolean visible = menuId == R.id.dash_menu_you;
            // Posted, so the You fragment hears after the current pass whether it is visible, both
            // when it is shown and when another tab hides it.
            findViewById(R.id.main_container).post(() -> you.setMenuVisibility(visible));
        }
    }

    /** Shown when the "show_welcome_streak_ui" flag is on and it was not shown today. */
    public final void showStreakWelcome() {
        StreakWelcomeFragment fragment = (StreakWelcomeFragment) getSupportFragmentManager().findFragmentByTag("streak_welcome");
        // Due only when no welcome is attached, the flag is true and the stored day differs from
        // today. A missing day reads as -1, so a welcome never shown before passes the day check.
        if (fragment == null && AppPrefs.getPreferences(this).getBoolean("show_welcome_streak_ui", false)
                && AppPrefs.getPreferences(this).getInt("show_welcome_streak_ui_last_day", -1) != AppUtils.currentDay()) {
            fragment = new StreakWelcomeFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.streak_container, fragment, "streak_welcome").commitNowAllowingStateLoss();
        }
        if (fragment != null) {
            // Given to both a new and a restored welcome, because a restored fragment is a new
            // instance without the holder.
            fragment.activityHolder = new ActivityCallback(this);
            streakWelcomeVisible = true;
        }
        findViewById(R.id.streak_container).setVisibility(fragment != null ? View.VISIBLE : View.GONE);
    }

    public void onStreakWelcomeClosed() {
        // Only the container is hidden; the welcome fragment stays attached under its tag.
        findViewById(R.id.streak_container).setVisibility(View.GONE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate to reopen the same tab.
        outState.putInt("menu", selectedMenuId);
    }
}
