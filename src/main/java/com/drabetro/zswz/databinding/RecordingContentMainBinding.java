/*
 * Exposes the views of the recording_content_main layout, two TextViews and six Buttons, as typed
 * fields under a LinearLayout root. inflate builds a detached root, attaches it only on request,
 * and passes it to bind. bind looks up the eight children in a fixed order; it builds the binding
 * when all are found, and otherwise throws, naming the first missing id.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class RecordingContentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressVoice;

  @NonNull
  public final Button obtainV;

  @NonNull
  public final Button playMav;

  @NonNull
  public final Button playMp3;

  @NonNull
  public final Button startBut;

  @NonNull
  public final Button startConverter;

  @NonNull
  public final Button stopBut;

  @NonNull
  public final TextView textVoice;

  private RecordingContentMainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressVoice, @NonNull Button obtainV, @NonNull Button playMav,
      @NonNull Button playMp3, @NonNull Button startBut, @NonNull Button startConverter,
      @NonNull Button stopBut, @NonNull TextView textVoice) {
    this.rootView = rootView;
    this.addressVoice = addressVoice;
    this.obtainV = obtainV;
    this.playMav = playMav;
    this.playMp3 = playMp3;
    this.startBut = startBut;
    this.startConverter = startConverter;
    this.stopBut = stopBut;
    this.textVoice = textVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received. After inflate with attachToParent false, the
    // caller must still add it to a parent.
    return rootView;
  }

  @NonNull
  public static RecordingContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordingContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own LinearLayout and not parent.
    // Returning parent would make the cast in bind fail unless parent were a LinearLayout. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.recording_content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordingContentMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups follow field order and stop at the first miss. Example: if playMp3 is absent,
    // addressVoice, obtainV and playMav are found first, id then becomes R.id.playMp3, and the
    // break reports playMp3; startBut and the rest are never looked up.
    missingId: {
      id = R.id.addressVoice;
      TextView addressVoice = ViewBindings.findChildViewById(rootView, id);
      if (addressVoice == null) {
        break missingId;
      }

      id = R.id.obtainV;
      // Each assignment casts the found view to the declared type, so a view of another class at
      // this id throws ClassCastException rather than giving a null.
      Button obtainV = ViewBindings.findChildViewById(rootView, id);
      if (obtainV == null) {
        break missingId;
      }

      id = R.id.playMav;
      Button playMav = ViewBindings.findChildViewById(rootView, id);
      if (playMav == null) {
        break missingId;
      }

      id = R.id.playMp3;
      Button playMp3 = ViewBindings.findChildViewById(rootView, id);
      if (playMp3 == null) {
        break missingId;
      }

      id = R.id.startBut;
      Button startBut = ViewBindings.findChildViewById(rootView, id);
      if (startBut == null) {
        break missingId;
      }

      id = R.id.startConverter;
      Button startConverter = ViewBindings.findChildViewById(rootView, id);
      if (startConverter == null) {
        break missingId;
      }

      id = R.id.stopBut;
      Button stopBut = ViewBindings.findChildViewById(rootView, id);
      if (stopBut == null) {
        break missingId;
      }

      id = R.id.textVoice;
      TextView textVoice = ViewBindings.findChildViewById(rootView, id);
      if (textVoice == null) {
        break missingId;
      }

      // The cast requires the root handed to bind to be a LinearLayout; a root of another type
      // throws ClassCastException.
      return new RecordingContentMainBinding((LinearLayout) rootView, addressVoice, obtainV,
          playMav, playMp3, startBut, startConverter, stopBut, textVoice);
    }
    // id still holds the first missing id here, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
