/*
 * Mine tab page whose About row starts AboutActivity. The row is filled in by
 * BaseLazyFragment.onCreateView, and onViewCreated runs after it, so that is the earliest point
 * where the listener can be attached.
 */
package com.solrinor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.solrinor.activity.mine.AboutActivity;
import com.solrinor.lib.base.BaseLazyFragment;

/**
 * The mine page: its About row opens the About screen.
 */
public class MineFrag extends BaseLazyFragment {

    @Bind(R.id.rlAbout)
    View rlAbout;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frag_mine;
    }

    /**
     * Runs after onCreateView has bound rlAbout; attaching the listener any earlier would find the
     * field still null.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rlAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AboutActivity.class));
            }
        });
    }
}
