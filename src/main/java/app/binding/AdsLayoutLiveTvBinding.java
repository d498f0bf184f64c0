/*
 * Wraps an ads block that is already inflated, keeping only its root view; bind does no lookups
 * and just casts.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the ads block included in the live TV and player screens. No view inside is read yet, so it holds the root only.
 */
public final class AdsLayoutLiveTvBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public AdsLayoutLiveTvBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsLayoutLiveTvBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the included root is not a FrameLayout.
    return new AdsLayoutLiveTvBinding((FrameLayout) rootView);
  }
}
