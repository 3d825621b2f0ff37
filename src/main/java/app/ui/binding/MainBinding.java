/*
 * Gives typed access to the main screen's adHolder FrameLayout, BottomNavigationView and root
 * RelativeLayout, which the constructor sets once. It declares no layout variables, so it only
 * exposes these views to callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainBinding extends ViewDataBinding {

  public final FrameLayout adHolder;
  public final BottomNavigationView bottomNavigation;
  public final RelativeLayout rootLayout;

  public MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adHolder, BottomNavigationView bottomNavigation, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adHolder = adHolder;
    this.bottomNavigation = bottomNavigation;
    this.rootLayout = rootLayout;
  }
}
