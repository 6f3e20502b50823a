/*
 * Connects a CommentReplyAdapter.CommentHolder to the views of its inflated row. The constructor
 * looks up each view by id in the source view, casts it to the field's type and stores it on the
 * holder. unbind later clears those same fields. The holder's constructor starts the lookup
 * through ButterKnife.bind, so every id here must exist in the row layout or creating the row
 * fails.
 */
package com.ixvazo.mall.ui.find.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

import view.CircleImageView;
import view.TouchAnimeTextViewTwo;

/**
 * ButterKnife.bind finds this class by the holder's binary class name plus the _ViewBinding
 * suffix, so the class name must keep that form.
 */
public class CommentReplyAdapter$CommentHolder_ViewBinding<T extends CommentReplyAdapter.CommentHolder> implements Unbinder {
  /**
   * The holder being bound; it stays non-null from construction until unbind, and that is how a
   * repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public CommentReplyAdapter$CommentHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent from source or the view is of another type. Each id and class here must therefore
    // match the holder's @BindView declarations.
    target.mItemMsgReplyUserAvatar = Utils.findRequiredViewAsType(source, R.id.item_msg_reply_user_avatar, "field 'mItemMsgReplyUserAvatar'", CircleImageView.class);
    target.mItemMsgReplyUserName = Utils.findRequiredViewAsType(source, R.id.item_msg_reply_user_name, "field 'mItemMsgReplyUserName'", TextView.class);
    target.mItemMsgReplyTime = Utils.findRequiredViewAsType(source, R.id.item_msg_reply_time, "field 'mItemMsgReplyTime'", TextView.class);
    target.mItemMsgReplyUser2Avatar = Utils.findRequiredViewAsType(source, R.id.item_msg_reply_user2_avatar, "field 'mItemMsgReplyUser2Avatar'", CircleImageView.class);
    target.mItemMsgReplyUser2Name = Utils.findRequiredViewAsType(source, R.id.item_msg_reply_user2_name, "field 'mItemMsgReplyUser2Name'", TextView.class);
    target.mItemMsgReplyUser2Content = Utils.findRequiredViewAsType(source, R.id.item_msg_reply_user2_content, "field 'mItemMsgReplyUser2Content'", TextView.class);
    target.mItemMsgReplyUser2 = Utils.findRequiredViewAsType(source, R.id.item_msg_reply_user2, "field 'mItemMsgReplyUser2'", LinearLayout.class);
    target.mItemMsgReplyArticleImg = Utils.findRequiredViewAsType(source, R.id.item_msg_reply_article_img, "field 'mItemMsgReplyArticleImg'", ImageView.class);
    target.mItemMsgReplyArticleTitle = Utils.findRequiredViewAsType(source, R.id.item_msg_reply_article_title, "field 'mItemMsgReplyArticleTitle'", TextView.class);
    target.mItemMsgReplyArticleContent = Utils.findRequiredViewAsType(source, R.id.item_msg_reply_article_content, "field 'mItemMsgReplyArticleContent'", TextView.class);
    target.mItemMsgReplyArticlePlay = Utils.findRequiredViewAsType(source, R.id.item_msg_reply_article_play, "field 'mItemMsgReplyArticlePlay'", ImageView.class);
    target.mItemMsgReplyArticle = Utils.findRequiredViewAsType(source, R.id.item_msg_reply_article, "field 'mItemMsgReplyArticle'", ConstraintLayout.class);
    target.mItemMsgReplyReply = Utils.findRequiredViewAsType(source, R.id.item_msg_reply_reply, "field 'mItemMsgReplyReply'", TouchAnimeTextViewTwo.class);
    target.mItemMsgReplyLl = Utils.findRequiredViewAsType(source, R.id.item_msg_reply_ll, "field 'mItemMsgReplyLl'", LinearLayout.class);
    target.mItemMsgReplyUserContent = Utils.findRequiredViewAsType(source, R.id.item_msg_reply_user_content, "field 'mItemMsgReplyUserContent'", TextView.class);
    // The VIP badge id item_msg_reply_plus fills the field mPlus; the quoted field name in the
    // message must follow the real field name.
    target.mPlus = Utils.findRequiredViewAsType(source, R.id.item_msg_reply_plus, "field 'mPlus'", ImageView.class);
    // msg_delete has no item_msg_reply prefix; the like row's binding looks up the same id, so
    // both layouts define it.
    target.mMsgDelete = Utils.findRequiredViewAsType(source, R.id.msg_delete, "field 'mMsgDelete'", ConstraintLayout.class);
    target.mItemMsgReplyMainPlus = Utils.findRequiredViewAsType(source, R.id.item_msg_reply_main_plus, "field 'mItemMsgReplyMainPlus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each bound field drops the holder's references to the row's views.
    target.mItemMsgReplyUserAvatar = null;
    target.mItemMsgReplyUserName = null;
    target.mItemMsgReplyTime = null;
    target.mItemMsgReplyUser2Avatar = null;
    target.mItemMsgReplyUser2Name = null;
    target.mItemMsgReplyUser2Content = null;
    target.mItemMsgReplyUser2 = null;
    target.mItemMsgReplyArticleImg = null;
    target.mItemMsgReplyArticleTitle = null;
    target.mItemMsgReplyArticleContent = null;
    target.mItemMsgReplyArticlePlay = null;
    target.mItemMsgReplyArticle = null;
    target.mItemMsgReplyReply = null;
    target.mItemMsgReplyLl = null;
    target.mItemMsgReplyUserContent = null;
    target.mPlus = null;
    target.mMsgDelete = null;
    target.mItemMsgReplyMainPlus = null;

    // Marks the binding as cleared so the guard above catches any later unbind.
    this.target = null;
  }
}
