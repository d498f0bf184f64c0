/*
 * Inflates or wraps the playlist_item layout, whose root is a FrameLayout, and keeps references to
 * six views found by id once in the private constructor. Both inflate overloads finish in bind, so
 * every path casts the root and runs the same lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calsaza.stream.R;

/** View binding of layout/playlist_item.xml. */
public final class PlaylistItemBinding implements ViewBinding {
  @NonNull private final android.widget.FrameLayout rootView;
  /**
   * cardBackground is a plain View, so only View methods apply to it without a cast.
   */
  @NonNull public final android.view.View cardBackground;
  @NonNull public final android.widget.ImageView imgPlayListIcon;
  @NonNull public final android.widget.ImageView imgPlayListType;
  @NonNull public final android.widget.ImageView imgPlayListTypeBg;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout itemContainer;
  @NonNull public final android.widget.TextView tvPlaylistName;

  private PlaylistItemBinding(@NonNull android.widget.FrameLayout rootView) {
    this.rootView = rootView;
    this.cardBackground = rootView.findViewById(R.id.cardBackground);
    this.imgPlayListIcon = rootView.findViewById(R.id.imgPlayListIcon);
    this.imgPlayListType = rootView.findViewById(R.id.imgPlayListType);
    this.imgPlayListTypeBg = rootView.findViewById(R.id.imgPlayListTypeBg);
    this.itemContainer = rootView.findViewById(R.id.itemContainer);
    this.tvPlaylistName = rootView.findViewById(R.id.tvPlaylistName);
  }

  @Override @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the returned view as the item root,
    // which bind needs to cast to FrameLayout.
    View root = inflater.inflate(R.layout.playlist_item, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static PlaylistItemBinding bind(@NonNull View rootView) {
    // A root of any class other than FrameLayout throws ClassCastException here.
    return new PlaylistItemBinding((android.widget.FrameLayout) rootView);
  }
}
