/*
 * Base for pager pages. onCreateView inflates the subclass's layout without attaching it to the
 * container, which the fragment manager does itself, and binds @Bind fields to it. Subclasses can
 * use those fields from onViewCreated on.
 */
package com.solrinor.lib.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * A pager page: inflates its layout and binds its views.
 */
public abstract class BaseLazyFragment extends Fragment {

    protected abstract int getContentViewLayoutID();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewLayoutID(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
