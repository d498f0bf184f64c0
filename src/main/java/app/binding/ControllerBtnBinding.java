/*
 * Wraps the included controller buttons by their root only; bind does no lookups and just casts to
 * LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the live TV player's included controller buttons. No view inside is read yet, so it holds the root only.
 */
public final class ControllerBtnBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ControllerBtnBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerBtnBinding bind(@NonNull View rootView) {
    // A root of any other type throws ClassCastException.
    return new ControllerBtnBinding((LinearLayout) rootView);
  }
}
