/*
 * Holds typed references to the eight required child views of the bdar_layout_speech layout, under
 * a RelativeLayout root. The inflate overloads build the view tree from that layout and hand its
 * root to bind. bind looks up each child by id in a fixed order and either builds the binding or
 * throws, naming the first id it could not find. Every field is final, so a binding keeps pointing
 * at the views it was created with.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.ar.ui.rotateview.RotateImageView;
import com.baidu.ar.ui.rotateview.RotateViewGroup;
import com.baidu.ar.ui.speech.SpeechCircleView;
import com.baidu.ar.ui.speech.SpeechWaveView;
import com.drabetro.zswz.R;

public final class BdarLayoutSpeechBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever root it receives to RelativeLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RotateImageView bdarGuiRecordAudio;

  @NonNull
  public final RotateViewGroup bdarGuiRecordAudioRotateGroup;

  @NonNull
  public final TextView bdarIdSpeechTips;

  @NonNull
  public final SpeechCircleView bdarIdVoiceCircle;

  /**
   * The three RotateViewGroup fields share a type but each comes from its own id, so swapping them
   * would bind the wrong view without any error.
   */
  @NonNull
  public final RotateViewGroup bdarIdVoiceTipsLayout;

  @NonNull
  public final SpeechWaveView bdarIdVoiceWave;

  @NonNull
  public final RotateViewGroup bdarIdVoiceWaveLayout;

  @NonNull
  public final TextView bdarRecordAudioTip;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private BdarLayoutSpeechBinding(@NonNull RelativeLayout rootView,
      @NonNull RotateImageView bdarGuiRecordAudio,
      @NonNull RotateViewGroup bdarGuiRecordAudioRotateGroup,
      @NonNull TextView bdarIdSpeechTips, @NonNull SpeechCircleView bdarIdVoiceCircle,
      @NonNull RotateViewGroup bdarIdVoiceTipsLayout, @NonNull SpeechWaveView bdarIdVoiceWave,
      @NonNull RotateViewGroup bdarIdVoiceWaveLayout, @NonNull TextView bdarRecordAudioTip) {
    this.rootView = rootView;
    this.bdarGuiRecordAudio = bdarGuiRecordAudio;
    this.bdarGuiRecordAudioRotateGroup = bdarGuiRecordAudioRotateGroup;
    this.bdarIdSpeechTips = bdarIdSpeechTips;
    this.bdarIdVoiceCircle = bdarIdVoiceCircle;
    this.bdarIdVoiceTipsLayout = bdarIdVoiceTipsLayout;
    this.bdarIdVoiceWave = bdarIdVoiceWave;
    this.bdarIdVoiceWaveLayout = bdarIdVoiceWaveLayout;
    this.bdarRecordAudioTip = bdarRecordAudioTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BdarLayoutSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout parameters declared on the root in XML have no parent to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BdarLayoutSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout parameters and the explicit addView below does the attaching. If attachToParent is
    // true, parent must be non-null, or addView is called on null.
    View root = inflater.inflate(R.layout.bdar_layout_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BdarLayoutSpeechBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // null.
    int id;
    // Lookups run in field order. If bdar_id_voice_circle is absent, the first three succeed, the
    // fourth breaks out, the exception names bdar_id_voice_circle, and the last four ids are never
    // checked.
    missingId: {
      id = R.id.bdar_gui_record_audio;
      RotateImageView bdarGuiRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (bdarGuiRecordAudio == null) {
        break missingId;
      }

      id = R.id.bdar_gui_record_audio_rotate_group;
      RotateViewGroup bdarGuiRecordAudioRotateGroup = ViewBindings.findChildViewById(rootView, id);
      if (bdarGuiRecordAudioRotateGroup == null) {
        break missingId;
      }

      id = R.id.bdar_id_speech_tips;
      TextView bdarIdSpeechTips = ViewBindings.findChildViewById(rootView, id);
      if (bdarIdSpeechTips == null) {
        break missingId;
      }

      id = R.id.bdar_id_voice_circle;
      SpeechCircleView bdarIdVoiceCircle = ViewBindings.findChildViewById(rootView, id);
      if (bdarIdVoiceCircle == null) {
        break missingId;
      }

      id = R.id.bdar_id_voice_tips_layout;
      RotateViewGroup bdarIdVoiceTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bdarIdVoiceTipsLayout == null) {
        break missingId;
      }

      id = R.id.bdar_id_voice_wave;
      SpeechWaveView bdarIdVoiceWave = ViewBindings.findChildViewById(rootView, id);
      if (bdarIdVoiceWave == null) {
        break missingId;
      }

      id = R.id.bdar_id_voice_wave_layout;
      RotateViewGroup bdarIdVoiceWaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (bdarIdVoiceWaveLayout == null) {
        break missingId;
      }

      id = R.id.bdar_record_audio_tip;
      TextView bdarRecordAudioTip = ViewBindings.findChildViewById(rootView, id);
      if (bdarRecordAudioTip == null) {
        break missingId;
      }

      return new BdarLayoutSpeechBinding((RelativeLayout) rootView, bdarGuiRecordAudio,
          bdarGuiRecordAudioRotateGroup, bdarIdSpeechTips, bdarIdVoiceCircle,
          bdarIdVoiceTipsLayout, bdarIdVoiceWave, bdarIdVoiceWaveLayout, bdarRecordAudioTip);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message is
    // readable rather than numeric.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
