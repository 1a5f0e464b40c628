/*
 * Starts an ACTION_VIEW intent for one fixed address from the context given at construction, using
 * IntentProvider.getWebIntent.
 */
package com.syridex.galaxy.instalment.listener;

import android.content.Context;
import android.view.View;

import com.syridex.galaxy.instalment.utils.IntentProvider;

/**
 * Opens an agreement's web address when its text is tapped.
 */
public class InsuranceProtocolClick implements View.OnClickListener {
    private Context context;
    private String url;

    public InsuranceProtocolClick(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // The intent names no component, so the system picks the handling app.
        context.startActivity(IntentProvider.getWebIntent(url));
    }
}
