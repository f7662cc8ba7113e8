/*
 * Stand-in for the Baidu DuMix AR SDK (com.baidu.ar), a vendor download that no registry serves:
 * the AR camera screen as an androidx Fragment. AR tracking and rendering are the vendor's native engine,
 * which is not here, so the fragment does what the SDK does on a device it cannot run on: it shows a
 * plain message and tells the app through ARCallbackClient.nonsupport once it has started. Nothing is
 * captured, so ARCaptureResultCallback is never called.
 */
package com.baidu.ar;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baidu.ar.bean.DuMixARConfig;
import com.baidu.ar.external.ARCallbackClient;
import com.baidu.ar.external.ARCaptureResultCallback;

public class ARFragment extends Fragment {

    static final String NOT_SUPPORTED = "AR is not supported on this device";

    private ARCallbackClient callbackClient;
    private ARCaptureResultCallback captureResultCallback;

    public void setARCallbackClient(ARCallbackClient client) {
        this.callbackClient = client;
    }

    public void setARCaptureResultCallback(ARCaptureResultCallback callback) {
        this.captureResultCallback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        TextView message = new TextView(inflater.getContext());
        message.setGravity(Gravity.CENTER);
        message.setText(DuMixARConfig.isConfigured() ? NOT_SUPPORTED : NOT_SUPPORTED + " (no AR credentials)");
        return message;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (callbackClient != null) {
            callbackClient.nonsupport(NOT_SUPPORTED);
        }
    }

    /** The fragment keeps no back stack of its own: back goes to the activity. */
    public boolean onFragmentBackPressed() {
        return false;
    }
}
