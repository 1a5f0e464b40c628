package com.syridex.galaxy.instalment.view.iface;

import com.syridex.corelib.base.IBaseView;
import com.syridex.galaxy.instalment.bean.LoanNote;

public interface ILoanNoteView extends IBaseView {

    /** first page: replaces the rows */
    void refreshLoanNotes(LoanNote notes);

    /** later pages: adds rows */
    void appendLoanNotes(LoanNote notes);
}
