/*
 * Holds the three views of the row_popup layout: the root ConstraintLayout, a plain View and a
 * title TextView. The bind and inflate overloads route to the ViewDataBinding helpers with
 * R.layout.row_popup, using DataBindingUtil's default component where none is passed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calsaza.stream.R;

public abstract class RowPopupBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final TextView txtPopupRowTitle;

  /**
   * Only stores the views. The subclass must pass them in this order, since a View and a TextView
   * are both assignable to the View parameter.
   */
  public RowPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View lineHorizontal, TextView txtPopupRowTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.lineHorizontal = lineHorizontal;
    this.txtPopupRowTitle = txtPopupRowTitle;
  }

  public static RowPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a row_popup tree. The cast assumes the binding registered for that
    // layout comes back.
    return (RowPopupBinding)bind(component, view, R.layout.row_popup);
  }

  @NonNull
  public static RowPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in ViewDataBinding.inflateInternal, here or in the overload
    // below.
    return (RowPopupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_popup, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component
      ) {
    // A null root with false returns a row that has no parent or container layout params, so a
    // caller must attach it.
    return (RowPopupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_popup, null, false, component);
  }
}
