package com.example.guide.model.fragment;

import android.content.Intent;
import android.view.View;

import com.example.guide.model.activity.MipcaActivityCapture;

/**
 * Opens the scan screen for a result, with request code 1, which reaches
 * TripFragment.onActivityResult(int, int, Intent).
 */
class ScanClickListener implements View.OnClickListener {
    final TripFragment fragment;

    ScanClickListener(TripFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), MipcaActivityCapture.class);
        // CLEAR_TOP finishes activities above an existing capture instance instead of stacking
        // another.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fragment.startActivityForResult(intent, 1);
    }
}
