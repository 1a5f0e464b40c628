/*
 * Marker view type for the message screen, declaring no methods of its own.
 */
package com.syridex.galaxy.instalment.view.iface;

import com.syridex.corelib.base.IBaseView;

public interface IMessageView extends IBaseView {
}
