/*
 * Binds the views of a user-center fragment's root view to that fragment's fields and routes their
 * clicks to the fragment. The constructor looks each id up in `source` and fails at once if any is
 * missing or of the wrong type. It stores 27 views on the target and gives 26 of them a click
 * listener. Each clickable view is also kept in a private field, so `unbind` can later detach its
 * listener. The two methods run in pairs: the constructor wires everything, and one `unbind` call
 * undoes it and marks the binding cleared; a second `unbind` throws.
 */
package com.ixvazo.mall.ui.mall.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;
import com.ixvazo.mall.widget.TouchAnimeTextView;
import com.ixvazo.mall.widget.shadowlayoutlib.ShadowLinearLayout;

import view.CircleImageView;

public class UserCenterFragment_ViewBinding<T extends UserCenterFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled and whose handlers get clicks; it is non-null from
   * construction until `unbind`, and `unbind` uses a null value here to detect a repeated call.
   */
  protected T target;

  /**
   * This and each following `viewNNN` field keep one clickable view, so `unbind` can remove its
   * listener; for the 12 click-only views with no fragment field, these fields are the binding's
   * only reference to them.
   */
  private View view2131297498;

  private View view2131297539;

  private View view2131297541;

  private View view2131297538;

  private View view2131297540;

  private View view2131297564;

  private View view2131297547;

  private View view2131297561;

  private View view2131297511;

  private View view2131297530;

  private View view2131297528;

  private View view2131297532;

  private View view2131297531;

  private View view2131297504;

  private View view2131297549;

  private View view2131297546;

  private View view2131297501;

  private View view2131297521;

  private View view2131297522;

  private View view2131297516;

  private View view2131297527;

  private View view2131297502;

  private View view2131297537;

  private View view2131297510;

  private View view2131297542;

  private View view2131297535;

  /**
   * Must run on the UI thread with `source` holding every id used below, because each required
   * lookup throws on the first absent view, leaving the target partly bound.
   */
  @UiThread
  public UserCenterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One scratch variable reused for each clickable view between its lookup, its cast, its saved
    // field and its listener.
    View view;
    // When the id is absent, ButterKnife's `findRequiredView` throws an `IllegalStateException`
    // whose message includes this description, so naming both the field and the handler shows
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.user_avator, "field 'mUserAvator' and method 'onViewClicked'");
    // `castView` fails if the found view is not a `CircleImageView`, so a layout change of this
    // view's type shows up here rather than later in the fragment.
    target.mUserAvator = Utils.castView(view, R.id.user_avator, "field 'mUserAvator'", CircleImageView.class);
    view2131297498 = view;
    // The anonymous listener captures `target`, which is why `unbind` must clear it; ButterKnife's
    // debouncing base class drops a repeated click that arrives before its earlier one has been
    // re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every view wired to `onViewClicked` shares this one handler and gets the clicked view
        // passed in, so the fragment has to tell the views apart itself.
        target.onViewClicked(p0);
      }
    });
    // A field-only view uses one combined lookup-and-cast call and gets no listener, so it has no
    // `viewNNN` field and is only cleared on the target in `unbind`.
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_order_daifukuan, "field 'mUserOrderDaifukuan' and method 'onViewClicked'");
    target.mUserOrderDaifukuan = Utils.castView(view, R.id.user_order_daifukuan, "field 'mUserOrderDaifukuan'", TouchAnimeTextView.class);
    view2131297539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_order_daishouhuo, "field 'mUserOrderDaishouhuo' and method 'onViewClicked'");
    target.mUserOrderDaishouhuo = Utils.castView(view, R.id.user_order_daishouhuo, "field 'mUserOrderDaishouhuo'", TouchAnimeTextView.class);
    view2131297541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_order_daifahuo, "field 'mUserOrderDaifahuo' and method 'onViewClicked'");
    target.mUserOrderDaifahuo = Utils.castView(view, R.id.user_order_daifahuo, "field 'mUserOrderDaifahuo'", TouchAnimeTextView.class);
    view2131297538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_order_daipingjia, "field 'mUserOrderDaipingjia' and method 'onViewClicked'");
    target.mUserOrderDaipingjia = Utils.castView(view, R.id.user_order_daipingjia, "field 'mUserOrderDaipingjia'", TouchAnimeTextView.class);
    view2131297540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The count text is bound separately from its clickable container on the next line; only the
    // container gets a listener.
    target.mUserYouhuiquanCounts = Utils.findRequiredViewAsType(source, R.id.user_youhuiquan_counts, "field 'mUserYouhuiquanCounts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_youhuiquan, "field 'mUserYouhuiquan' and method 'onViewClicked'");
    target.mUserYouhuiquan = Utils.castView(view, R.id.user_youhuiquan, "field 'mUserYouhuiquan'", LinearLayout.class);
    view2131297564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUserRedbagCounts = Utils.findRequiredViewAsType(source, R.id.user_redbag_counts, "field 'mUserRedbagCounts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_redbag, "field 'mUserRedbag' and method 'onViewClicked'");
    target.mUserRedbag = Utils.castView(view, R.id.user_redbag, "field 'mUserRedbag'", LinearLayout.class);
    view2131297547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name differs from the id `user_plus`, so search for the id, not the field name,
    // when changing the layout.
    target.mUserPlusMark = Utils.findRequiredViewAsType(source, R.id.user_plus, "field 'mUserPlusMark'", ImageView.class);
    target.mUserBalanceCounts = Utils.findRequiredViewAsType(source, R.id.user_balance_counts, "field 'mUserBalanceCounts'", TextView.class);
    target.mUserXiaofeijinCounts = Utils.findRequiredViewAsType(source, R.id.user_xiaofeijin_counts, "field 'mUserXiaofeijinCounts'", TextView.class);
    // Bound as a plain `View` with no type check, so any view type under this id is accepted.
    target.mUserXiaofeijinLine = Utils.findRequiredView(source, R.id.user_xiaofeijin_line, "field 'mUserXiaofeijinLine'");
    view = Utils.findRequiredView(source, R.id.user_xiaofeijin, "field 'mUserXiaofeijin' and method 'onViewClicked'");
    // Stored without `castView`, so this clickable view may be any `View` subclass in the layout.
    target.mUserXiaofeijin = view;
    view2131297561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUserHideItem = Utils.findRequiredViewAsType(source, R.id.user_hide_item, "field 'mUserHideItem'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.user_go_plus, "field 'mUserGoPlus' and method 'onViewClicked'");
    target.mUserGoPlus = Utils.castView(view, R.id.user_go_plus, "field 'mUserGoPlus'", LinearLayout.class);
    view2131297511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Another untyped binding: any view under `user_bg` passes.
    target.mUserBg = Utils.findRequiredView(source, R.id.user_bg, "field 'mUserBg'");
    target.mUserEarnings = Utils.findRequiredViewAsType(source, R.id.user_earnings, "field 'mUserEarnings'", TextView.class);
    target.mUserZhaomu = Utils.findRequiredViewAsType(source, R.id.user_zhaomu, "field 'mUserZhaomu'", TextView.class);
    // Typed only as `ViewGroup`, so the layout may use any container class here.
    target.mUserShouyiLayout = Utils.findRequiredViewAsType(source, R.id.user_shouyi_layout, "field 'mUserShouyiLayout'", ViewGroup.class);
    // This and the next three views go to `onLibaoClick` instead of `onViewClicked`, so the
    // fragment handles this group of four in its own method.
    view = Utils.findRequiredView(source, R.id.user_libao_list, "field 'mUserLibaoList' and method 'onLibaoClick'");
    target.mUserLibaoList = Utils.castView(view, R.id.user_libao_list, "field 'mUserLibaoList'", TouchAnimeTextView.class);
    view2131297530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Like `onViewClicked`, it gets the clicked view, which is the only way to tell these four
        // views apart.
        target.onLibaoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_libao_invite, "field 'mUserLibaoInvite' and method 'onLibaoClick'");
    target.mUserLibaoInvite = Utils.castView(view, R.id.user_libao_invite, "field 'mUserLibaoInvite'", TouchAnimeTextView.class);
    view2131297528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLibaoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_libao_shouyi, "field 'mUserLibaoShouyi' and method 'onLibaoClick'");
    target.mUserLibaoShouyi = Utils.castView(view, R.id.user_libao_shouyi, "field 'mUserLibaoShouyi'", TouchAnimeTextView.class);
    view2131297532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLibaoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_libao_share, "field 'mUserLibaoShare' and method 'onLibaoClick'");
    target.mUserLibaoShare = Utils.castView(view, R.id.user_libao_share, "field 'mUserLibaoShare'", TouchAnimeTextView.class);
    view2131297531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLibaoClick(p0);
      }
    });
    // The shadow container of the four views above is bound without a listener.
    target.mUserLibaoLayout = Utils.findRequiredViewAsType(source, R.id.user_libao_layout, "field 'mUserLibaoLayout'", ShadowLinearLayout.class);
    // A clickable `TextView` that, unlike the four views before it, goes to the shared
    // `onViewClicked` handler.
    view = Utils.findRequiredView(source, R.id.user_earnings_check, "field 'mUserEarningsCheck' and method 'onViewClicked'");
    target.mUserEarningsCheck = Utils.castView(view, R.id.user_earnings_check, "field 'mUserEarningsCheck'", TextView.class);
    view2131297504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the 11 after it are bound for clicks only: the description names only the
    // method, no target field is set, and the `viewNNN` field is its only stored reference.
    view = Utils.findRequiredView(source, R.id.user_setting, "method 'onViewClicked'");
    view2131297549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_qiandao, "method 'onViewClicked'");
    view2131297546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_choujiang, "method 'onViewClicked'");
    view2131297501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_invite_normal, "method 'onViewClicked'");
    view2131297521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_invite_plus, "method 'onViewClicked'");
    view2131297522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_huodong, "method 'onViewClicked'");
    view2131297516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_kefu, "method 'onViewClicked'");
    view2131297527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_dianzhu_poster, "method 'onViewClicked'");
    view2131297502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_order_all, "method 'onViewClicked'");
    view2131297537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_go_buy_libao, "method 'onViewClicked'");
    view2131297510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_order_shouhuo, "method 'onViewClicked'");
    view2131297542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the 26 listener bindings; each one has a matching detach step in `unbind`.
    view = Utils.findRequiredView(source, R.id.user_money_bag, "method 'onViewClicked'");
    view2131297535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // The field is read into a local so the null check and the clearing below both act on the same
    // reference.
    T target = this.target;
    // A second call lands here, because the last step of a first call sets `this.target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all 27 fields set on the fragment, so it holds no views from a layout it no longer
    // uses and any later access fails with a null reference.
    target.mUserAvator = null;
    target.mUserName = null;
    target.mUserOrderDaifukuan = null;
    target.mUserOrderDaishouhuo = null;
    target.mUserOrderDaifahuo = null;
    target.mUserOrderDaipingjia = null;
    target.mUserYouhuiquanCounts = null;
    target.mUserYouhuiquan = null;
    target.mUserRedbagCounts = null;
    target.mUserRedbag = null;
    target.mUserPlusMark = null;
    target.mUserBalanceCounts = null;
    target.mUserXiaofeijinCounts = null;
    target.mUserXiaofeijinLine = null;
    target.mUserXiaofeijin = null;
    target.mUserHideItem = null;
    target.mUserGoPlus = null;
    target.mUserBg = null;
    target.mUserEarnings = null;
    target.mUserZhaomu = null;
    target.mUserShouyiLayout = null;
    target.mUserLibaoList = null;
    target.mUserLibaoInvite = null;
    target.mUserLibaoShouyi = null;
    target.mUserLibaoShare = null;
    target.mUserLibaoLayout = null;
    target.mUserEarningsCheck = null;

    // Each listener is removed before its field is nulled, because the listeners hold `target`; a
    // view that outlived the binding would otherwise keep the fragment reachable and could call
    // handlers whose fields are now null.
    view2131297498.setOnClickListener(null);
    view2131297498 = null;
    view2131297539.setOnClickListener(null);
    view2131297539 = null;
    view2131297541.setOnClickListener(null);
    view2131297541 = null;
    view2131297538.setOnClickListener(null);
    view2131297538 = null;
    view2131297540.setOnClickListener(null);
    view2131297540 = null;
    view2131297564.setOnClickListener(null);
    view2131297564 = null;
    view2131297547.setOnClickListener(null);
    view2131297547 = null;
    view2131297561.setOnClickListener(null);
    view2131297561 = null;
    view2131297511.setOnClickListener(null);
    view2131297511 = null;
    view2131297530.setOnClickListener(null);
    view2131297530 = null;
    view2131297528.setOnClickListener(null);
    view2131297528 = null;
    view2131297532.setOnClickListener(null);
    view2131297532 = null;
    view2131297531.setOnClickListener(null);
    view2131297531 = null;
    view2131297504.setOnClickListener(null);
    view2131297504 = null;
    view2131297549.setOnClickListener(null);
    view2131297549 = null;
    view2131297546.setOnClickListener(null);
    view2131297546 = null;
    view2131297501.setOnClickListener(null);
    view2131297501 = null;
    view2131297521.setOnClickListener(null);
    view2131297521 = null;
    view2131297522.setOnClickListener(null);
    view2131297522 = null;
    view2131297516.setOnClickListener(null);
    view2131297516 = null;
    view2131297527.setOnClickListener(null);
    view2131297527 = null;
    view2131297502.setOnClickListener(null);
    view2131297502 = null;
    view2131297537.setOnClickListener(null);
    view2131297537 = null;
    view2131297510.setOnClickListener(null);
    view2131297510 = null;
    view2131297542.setOnClickListener(null);
    view2131297542 = null;
    view2131297535.setOnClickListener(null);
    view2131297535 = null;

    // Done last, after every field is cleared; this marks the binding as cleared for the check at
    // the top.
    this.target = null;
  }
}
