/*
 * Holds typed references to the dashboard layout's views, so a screen reaches them without lookups
 * of its own. Both inflate overloads and bind end in the private constructor, which finds every
 * child once by id and binds the included header through its own binding class. The layout's root
 * must be a ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calsaza.stream.R;

/** View binding of layout/activity_dashboard.xml. */
public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; findViewById also matches the root itself, so
   * rootLayout is this same view when the root carries that id.
   */
  @NonNull private final androidx.constraintlayout.widget.ConstraintLayout rootView;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  /**
   * Two player views are bound side by side; nothing in this class chooses between them.
   */
  @NonNull public final com.google.android.exoplayer2.ui.BluePlayerView bluePlayerView;
  @NonNull public final com.google.android.exoplayer2.ui.StyledPlayerView exoPlayerDashboard;
  /**
   * The four tiles are ConstraintLayout containers, so listeners and focus apply to the whole tile
   * rather than to one child view.
   */
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout btnLiveTv;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout btnMovies;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout btnSeries;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout btnCatchup;
  @NonNull public final android.widget.ImageView imgLiveBackground;
  @NonNull public final android.widget.ImageView imgLiveTv;
  @NonNull public final android.widget.ImageView imgMovie;
  @NonNull public final android.widget.ImageView imgMovieBackground;
  @NonNull public final android.widget.ImageView imgSeries;
  @NonNull public final android.widget.ImageView imgSeriesBackground;
  /**
   * Each tile has a title, a count and an update text view, grouped by prefix as txtLiveTv,
   * txtMovie and txtSeries.
   */
  @NonNull public final android.widget.TextView txtLiveTv;
  @NonNull public final android.widget.TextView txtLiveTvCount;
  @NonNull public final android.widget.TextView txtLiveTvUpdate;
  @NonNull public final android.widget.TextView txtMovie;
  @NonNull public final android.widget.TextView txtMovieCount;
  @NonNull public final android.widget.TextView txtMovieUpdate;
  @NonNull public final android.widget.TextView txtSeries;
  @NonNull public final android.widget.TextView txtSeriesCount;
  @NonNull public final android.widget.TextView txtSeriesUpdate;
  /**
   * The included header is exposed as its own binding, so header views are reached as
   * includeHeaderLayout plus the child field.
   */
  @NonNull public final app.binding.HeaderBinding includeHeaderLayout;

  private ActivityDashboardBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView) {
    this.rootView = rootView;
    // Each id is searched in the root's subtree, the root included, so every field refers to a
    // view inside this one inflated layout.
    this.rootLayout = rootView.findViewById(R.id.rootLayout);
    this.bluePlayerView = rootView.findViewById(R.id.bluePlayerView);
    this.exoPlayerDashboard = rootView.findViewById(R.id.exoPlayerDashboard);
    this.btnLiveTv = rootView.findViewById(R.id.btnLiveTv);
    this.btnMovies = rootView.findViewById(R.id.btnMovies);
    this.btnSeries = rootView.findViewById(R.id.btnSeries);
    this.btnCatchup = rootView.findViewById(R.id.btnCatchup);
    this.imgLiveBackground = rootView.findViewById(R.id.imgLiveBackground);
    this.imgLiveTv = rootView.findViewById(R.id.imgLiveTv);
    this.imgMovie = rootView.findViewById(R.id.imgMovie);
    this.imgMovieBackground = rootView.findViewById(R.id.imgMovieBackground);
    this.imgSeries = rootView.findViewById(R.id.imgSeries);
    this.imgSeriesBackground = rootView.findViewById(R.id.imgSeriesBackground);
    this.txtLiveTv = rootView.findViewById(R.id.txtLiveTv);
    this.txtLiveTvCount = rootView.findViewById(R.id.txtLiveTvCount);
    this.txtLiveTvUpdate = rootView.findViewById(R.id.txtLiveTvUpdate);
    this.txtMovie = rootView.findViewById(R.id.txtMovie);
    this.txtMovieCount = rootView.findViewById(R.id.txtMovieCount);
    this.txtMovieUpdate = rootView.findViewById(R.id.txtMovieUpdate);
    this.txtSeries = rootView.findViewById(R.id.txtSeries);
    this.txtSeriesCount = rootView.findViewById(R.id.txtSeriesCount);
    this.txtSeriesUpdate = rootView.findViewById(R.id.txtSeriesUpdate);
    // HeaderBinding.bind gets the include's root view, which carries the id given on the include
    // tag.
    this.includeHeaderLayout = app.binding.HeaderBinding.bind(rootView.findViewById(R.id.includeHeaderLayout));
  }

  @Override @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML have nothing to apply
    // to and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root itself is returned rather than the parent;
    // parent only supplies layout params. The root is added by hand when asked, and that step
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // The cast requires the layout's root to be a ConstraintLayout; any other view throws
    // ClassCastException.
    return new ActivityDashboardBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView);
  }
}
