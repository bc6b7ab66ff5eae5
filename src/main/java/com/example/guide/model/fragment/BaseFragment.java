package com.example.guide.model.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.example.guide.util.LoadingDialog;

/**
 * <p>标题：Fragment基类</p>
 * Gives every screen fragment a loading dialog, made once the fragment is attached to its activity.
 */
public class BaseFragment extends Fragment {
    /**
     * 加载框，子类直接使用
     */
    protected LoadingDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made in onCreate, which runs before onCreateView, so subclasses can show it while
        // building their views.
        dialog = new LoadingDialog(getActivity());
    }
}
