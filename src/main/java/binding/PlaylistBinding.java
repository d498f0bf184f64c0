/*
 * View binding for the playlist layout: a HorizontalGridView of playlists, a text view for the
 * playlist URL and a nested header binding, all found under a FrameLayout root. The inflate and
 * bind paths work as in the other bindings and lead to the constructor.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calsaza.stream.R;

/** View binding of layout/playlist.xml. */
public final class PlaylistBinding implements ViewBinding {
  @NonNull private final android.widget.FrameLayout rootView;
  @NonNull public final app.binding.HeaderBinding header;
  @NonNull public final androidx.leanback.widget.HorizontalGridView hgvPlaylist;
  @NonNull public final android.widget.TextView tvPlaylistUrl;

  private PlaylistBinding(@NonNull android.widget.FrameLayout rootView) {
    this.rootView = rootView;
    // The header is a nested layout, so its own binding is built from the view with id header,
    // which must exist under this root.
    this.header = app.binding.HeaderBinding.bind(rootView.findViewById(R.id.header));
    this.hgvPlaylist = rootView.findViewById(R.id.hgvPlaylist);
    this.tvPlaylistUrl = rootView.findViewById(R.id.tvPlaylistUrl);
  }

  @Override @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.playlist, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static PlaylistBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout, or the cast throws ClassCastException.
    return new PlaylistBinding((android.widget.FrameLayout) rootView);
  }
}
