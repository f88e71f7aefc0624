/*
 * Abstract binding that exposes a ViewPager2 and a TabLayout as public final fields, each set once
 * in the constructor, so callers can use the views directly.
 */
package app.ui.main;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {

    public final ViewPager2 pager;

    public final TabLayout tabLayout;

    protected TabPagerBinding(Object bindingComponent, View root, int localFieldCount, ViewPager2 pager, TabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.pager = pager;
        this.tabLayout = tabLayout;
    }
}
