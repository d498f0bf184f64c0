/*
 * View binding for the DNS code login layout. It holds the DNS dropdown, the username, password
 * and playlist name fields, the submit and change-code buttons, and the labels, all found once by
 * id under a FrameLayout root. The one-argument inflate passes a null parent and no attach. The
 * three-argument one inflates and may add the root to the parent. Both end in bind, which casts
 * the root and runs the lookups.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calsaza.stream.R;

/** View binding of layout/dns_code_login.xml. */
public final class DnsCodeLoginBinding implements ViewBinding {
  @NonNull private final android.widget.FrameLayout rootView;
  @NonNull public final android.widget.TextView btnDnsCodeLoginChangeCode;
  @NonNull public final android.widget.TextView btnDnsCodeLoginSubmit;
  @NonNull public final android.widget.TextView dnsDropDown;
  @NonNull public final com.google.android.material.textfield.TextInputEditText edtDnsCodeLoginPlaylistName;
  @NonNull public final com.google.android.material.textfield.TextInputEditText edtDnsCodeLoginPwd;
  @NonNull public final com.google.android.material.textfield.TextInputEditText edtDnsCodeLoginUsername;
  @NonNull public final android.widget.TextView txtDnsCodeLogin;
  @NonNull public final android.widget.TextView txtDnsCodeLoginPlaylistName;

  private DnsCodeLoginBinding(@NonNull android.widget.FrameLayout rootView) {
    this.rootView = rootView;
    // Ids are looked up once here, so later changes to the view tree do not show in these fields.
    this.btnDnsCodeLoginChangeCode = rootView.findViewById(R.id.btnDnsCodeLoginChangeCode);
    this.btnDnsCodeLoginSubmit = rootView.findViewById(R.id.btnDnsCodeLoginSubmit);
    this.dnsDropDown = rootView.findViewById(R.id.dnsDropDown);
    this.edtDnsCodeLoginPlaylistName = rootView.findViewById(R.id.edtDnsCodeLoginPlaylistName);
    this.edtDnsCodeLoginPwd = rootView.findViewById(R.id.edtDnsCodeLoginPwd);
    this.edtDnsCodeLoginUsername = rootView.findViewById(R.id.edtDnsCodeLoginUsername);
    this.txtDnsCodeLogin = rootView.findViewById(R.id.txtDnsCodeLogin);
    this.txtDnsCodeLoginPlaylistName = rootView.findViewById(R.id.txtDnsCodeLoginPlaylistName);
  }

  @Override @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DnsCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DnsCodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dns_code_login, parent, false);
    // The parent must be non-null when attachToParent is true.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static DnsCodeLoginBinding bind(@NonNull View rootView) {
    // bind can also wrap a view inflated elsewhere. The root must be a FrameLayout, or the cast
    // throws ClassCastException.
    return new DnsCodeLoginBinding((android.widget.FrameLayout) rootView);
  }
}
