/*
 * Presenter for the message screen that adds nothing of its own and only passes the view and owner
 * to HimiBasePresenter.
 */
package com.syridex.galaxy.instalment.presenter;

import com.syridex.galaxy.instalment.base.HimiBasePresenter;
import com.syridex.galaxy.instalment.view.activity.MessageActivity;
import com.syridex.galaxy.instalment.view.iface.IMessageView;

public class MessagePresenter extends HimiBasePresenter<IMessageView, MessageActivity> {
  public MessagePresenter(IMessageView view, MessageActivity owner) {
    super(view, owner);
  }
}
