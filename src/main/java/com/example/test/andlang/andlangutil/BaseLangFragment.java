/*
 * Fragment counterpart of BaseLangActivity. Each time the view is created it is inflated and
 * bound, then initView, initPresenter and initData run in that order. onDestroyView releases the
 * bindings and detaches the fragment from its model, and the wait dialog is delegated to the host
 * activity.
 */
package com.example.test.andlang.andlangutil;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.Observer;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment: inflates and binds its layout on every onCreateView, then initView, initPresenter, initData.
 */
public abstract class BaseLangFragment<T extends BaseLangPresenter> extends Fragment implements Observer {
    protected Activity activity;
    protected T presenter;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initPresenter();

    public abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This cast requires the host context to be an Activity.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept so onDestroyView can release the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initPresenter();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields. Setting the field to null makes a second
        // onDestroyView skip the unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // This undoes the registration the presenter made with its fragment constructor.
        if (presenter != null && presenter.model != null) {
            presenter.model.deleteObserver(this);
        }
    }

    public void showWaitDialog() {
        // Only a BaseLangActivity host shows a dialog; with any other host the call does nothing.
        if (activity instanceof BaseLangActivity) {
            ((BaseLangActivity) activity).showWaitDialog();
        }
    }
}
