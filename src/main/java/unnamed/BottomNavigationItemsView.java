/*
 * Supplies the bottom-navigation item layout and its default margin dimension to the
 * NavigationBarItemView base class, which builds and spaces each item from them.
 */
package unnamed;

import android.content.Context;

import com.funeasylearn.chinese_traditional.R;
import com.google.android.material.navigation.NavigationBarItemView;

public final class BottomNavigationItemsView extends NavigationBarItemView
{

    public BottomNavigationItemsView(Context context)
    {
        super(context);
    }

    @Override
    public int getItemDefaultMarginResId()
    {
        return R.dimen.design_bottom_navigation_margin;
    }

    @Override
    public int getItemLayoutResId()
    {
        return R.layout.design_bottom_navigation_item;
    }
}
