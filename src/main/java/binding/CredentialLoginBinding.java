/*
 * View binding for the credential login layout. inflate builds the layout, and the private
 * constructor finds each field and button in the LinearLayout root by id and keeps them in public
 * final fields. Callers read the server, username, password and playlist name fields and wire the
 * submit and switch buttons through these references.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calsaza.stream.R;

/** View binding of layout/credential_login.xml (the OneStream and Xstream logins). */
public final class CredentialLoginBinding implements ViewBinding {
  @NonNull private final android.widget.LinearLayout rootView;
  @NonNull public final android.widget.TextView btnLoginSubmit;
  @NonNull public final android.widget.TextView btnLoginSwitch;
  @NonNull public final com.google.android.material.textfield.TextInputEditText edtLoginPlaylistName;
  @NonNull public final com.google.android.material.textfield.TextInputEditText edtLoginPwd;
  @NonNull public final com.google.android.material.textfield.TextInputEditText edtLoginServer;
  @NonNull public final com.google.android.material.textfield.TextInputEditText edtLoginUsername;
  @NonNull public final android.widget.TextView txtLogin;

  private CredentialLoginBinding(@NonNull android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    // Each lookup searches the whole tree under the root, so the views may sit at any depth.
    this.btnLoginSubmit = rootView.findViewById(R.id.btnLoginSubmit);
    this.btnLoginSwitch = rootView.findViewById(R.id.btnLoginSwitch);
    this.edtLoginPlaylistName = rootView.findViewById(R.id.edtLoginPlaylistName);
    this.edtLoginPwd = rootView.findViewById(R.id.edtLoginPwd);
    this.edtLoginServer = rootView.findViewById(R.id.edtLoginServer);
    this.edtLoginUsername = rootView.findViewById(R.id.edtLoginUsername);
    this.txtLogin = rootView.findViewById(R.id.txtLogin);
  }

  @Override @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CredentialLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params. The view is added to
    // it afterwards when asked.
    View root = inflater.inflate(R.layout.credential_login, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) parent.addView(root);
    // The cast holds only when the layout's root is a LinearLayout.
    return new CredentialLoginBinding((android.widget.LinearLayout) root);
  }
}
