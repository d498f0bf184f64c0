/*
 * Exposes the views of the activity_login layout to code through fields for a fragment container,
 * an included header binding and two text views. Every inflate and bind entry point ends in
 * ViewDataBinding with R.layout.activity_login. The overloads without a component fetch
 * DataBindingUtil's default component and pass it to the overloads that take one. The library then
 * creates the binding, whose constructor stores the found views in the final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.calsaza.stream.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {

@NonNull
public final FragmentContainerView fragmentLoginFrame;

@NonNull
public final HeaderBinding includeHeader;

@NonNull
public final TextView txtTitle;

@NonNull
public final TextView txtLegalMsg;

public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               FragmentContainerView fragmentContainer, HeaderBinding includeHeader,
                               TextView txtTitle, TextView txtLegalMsg) {
    // The super call registers the root view and the count of observed local fields before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentLoginFrame = fragmentContainer;
    this.includeHeader = includeHeader;
    this.txtTitle = txtTitle;
    this.txtLegalMsg = txtLegalMsg;
}

@NonNull
public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

@NonNull
public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

@NonNull
@Deprecated
public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every binding this returns wraps an activity_login tree; whether
    // that tree is added to root is left to attachToRoot.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root,
            attachToRoot, component);
}

@NonNull
@Deprecated
public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable Object component) {
    // With no parent and attach false, the tree is inflated detached and without parent layout
    // params, and the caller must add the root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false,
            component);
}

public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

@Deprecated
public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind resolves the binding for this view and layout id; the cast holds because
    // the id is always activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
}
}
