/*
 * Inflates or wraps the movie_series_info layout and keeps direct references to eleven of its
 * views. Both inflate overloads end in bind, which casts the root to ConstraintLayout and lets the
 * private constructor look each view up by id once; the references are not refreshed if the tree
 * changes later.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calsaza.stream.R;

/** View binding of layout/movie_series_info.xml. */
public final class MovieSeriesInfoBinding implements ViewBinding {
  @NonNull private final androidx.constraintlayout.widget.ConstraintLayout rootView;
  @NonNull public final android.widget.TextView btnFavorite;
  @NonNull public final android.widget.TextView btnPlay;
  @NonNull public final android.widget.TextView btnTrailer;
  @NonNull public final androidx.leanback.widget.HorizontalGridView hgvCast;
  @NonNull public final android.widget.ImageView imgBack;
  @NonNull public final android.widget.ImageView imgBackdrop;
  @NonNull public final android.widget.ImageView imgTitleLogo;
  @NonNull public final android.widget.TextView txtCastTitle;
  @NonNull public final android.widget.TextView txtInfo;
  @NonNull public final android.widget.TextView txtPlot;
  @NonNull public final android.widget.TextView txtTitleShowDetails;

  /**
   * Each findViewById searches the root and its descendants depth-first for the first view with
   * that id, and the result is assigned at the field's declared type.
   */
  private MovieSeriesInfoBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView) {
    this.rootView = rootView;
    this.btnFavorite = rootView.findViewById(R.id.btnFavorite);
    this.btnPlay = rootView.findViewById(R.id.btnPlay);
    this.btnTrailer = rootView.findViewById(R.id.btnTrailer);
    this.hgvCast = rootView.findViewById(R.id.hgvCast);
    this.imgBack = rootView.findViewById(R.id.imgBack);
    this.imgBackdrop = rootView.findViewById(R.id.imgBackdrop);
    this.imgTitleLogo = rootView.findViewById(R.id.imgTitleLogo);
    this.txtCastTitle = rootView.findViewById(R.id.txtCastTitle);
    this.txtInfo = rootView.findViewById(R.id.txtInfo);
    this.txtPlot = rootView.findViewById(R.id.txtPlot);
    this.txtTitleShowDetails = rootView.findViewById(R.id.txtTitleShowDetails);
  }

  @Override @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieSeriesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root keeps none of a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieSeriesInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and applied by hand below, so bind always receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.movie_series_info, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static MovieSeriesInfoBinding bind(@NonNull View rootView) {
    // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
    // ClassCastException.
    return new MovieSeriesInfoBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView);
  }
}
