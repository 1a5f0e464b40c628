/*
 * Connects MainActivity's bottom navigation bar and ad banner fields to the layout and sends
 * banner clicks to onViewClicked. The constructor looks up both views, fills the fields and keeps
 * a reference to the banner for unbinding. unbind clears the fields and detaches the banner
 * listener, and only one call is allowed.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.msxiaodai.galaxywallet.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this is what makes a second unbind throw.
   */
  private MainActivity target;

  /**
   * Lets unbind remove the banner's click listener independently of the activity's field.
   */
  private View viewBannerAd;

  /**
   * Both ids are required, so a layout lacking either fails here through Butter Knife's Utils
   * rather than later inside initBottomNavigation or showAdInfo.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.bottom_navigation_bar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottom_navigation_bar'", BottomNavigationBar.class);
    view = Utils.findRequiredView(source, R.id.banner_ad, "field 'banner_ad' and method 'onViewClicked'");
    target.banner_ad = Utils.castView(view, R.id.banner_ad, "field 'banner_ad'", SimpleDraweeView.class);
    viewBannerAd = view;
    // The debouncing listener suppresses rapid repeat taps, so one double tap on the banner opens
    // the redirect page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Overriding subclasses must call this so the banner listener is detached.
   */
  @CallSuper
  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Throws on the second call; the local copy lets this.target be nulled before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom_navigation_bar = null;
    target.banner_ad = null;

    // Removing the listener drops the anonymous class's reference to the activity from the banner
    // view.
    viewBannerAd.setOnClickListener(null);
    viewBannerAd = null;
  }
}
