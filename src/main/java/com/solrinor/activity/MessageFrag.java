package com.solrinor.activity;

import com.solrinor.lib.base.BaseLazyFragment;

/**
 * The message page. What it lists comes from the camera cloud service, which is not here, so it shows
 * its name.
 */
public class MessageFrag extends BaseLazyFragment {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frag_message;
    }
}
