/*
 * Only passes context and attributes to FrameLayout.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the ads SDK's player view (BluePlayerView), which no registry serves: an empty
 * view that lets the live TV and player layouts inflate.
 */
public class BluePlayerView extends FrameLayout {
  public BluePlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
