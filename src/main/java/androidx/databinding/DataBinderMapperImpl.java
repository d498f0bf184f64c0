/*
 * Maps each data binding layout id to a constructor for its binding class, and maps each root tag
 * of the form layout/NAME_0 back to that id. getDataBinder looks up the constructor, checks that
 * the view's tag names the same layout, and then builds the binding. The static block fills both
 * tables once, before any lookup, and after that they are only read.
 */
package androidx.databinding;

import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import app.binding.ActivityChannelsDetailsBindingImpl;
import app.binding.ActivityLoginBindingImpl;
import app.binding.ActivityPlayerBindingImpl;
import app.binding.DialogChangePwdBinding;
import app.binding.FragmentActiveCodeBindingImpl;
import app.binding.FragmentMacKeyLoginBindingImpl;
import app.binding.FragmentUserIdPinRegisterBindingImpl;
import app.binding.GeneralSettingBinding;
import app.binding.IncludeControllerPlayerButtonExoBinding;
import app.binding.MainMenuBinding;
import app.binding.RowPopupBindingImpl;
import app.binding.ShowDetailsCatchupBindingImpl;
import app.binding.SplashScreenBinding;

import com.calsaza.stream.R;

/**
 * The mapper DataBindingUtil loads by this name, which the data binding compiler would generate:
 * it builds the binding class of each data binding layout, whose root carries the tag
 * "layout/NAME_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout id to binding constructor; each constructor takes the component and the root view.
   */
  private static final Map<Integer, BiFunction<DataBindingComponent, View, ViewDataBinding>> BINDERS = new HashMap<>();
  private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();

  /**
   * Registers one layout: "main_menu" is keyed by the tag "layout/main_menu_0".
   */
  private static void add(int layoutId, String name, BiFunction<DataBindingComponent, View, ViewDataBinding> binder) {
    BINDERS.put(layoutId, binder);
    LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
  }

  static {
    add(R.layout.activity_channels_details, "activity_channels_details", ActivityChannelsDetailsBindingImpl::new);
    add(R.layout.activity_login, "activity_login", ActivityLoginBindingImpl::new);
    add(R.layout.activity_on_boarding, "activity_on_boarding", binding.ActivityOnBoardingBinding::new);
    add(R.layout.activity_player, "activity_player", ActivityPlayerBindingImpl::new);
    add(R.layout.activity_showdetails_catchup, "activity_showdetails_catchup", ShowDetailsCatchupBindingImpl::new);
    add(R.layout.dialog_change_pwd, "dialog_change_pwd", DialogChangePwdBinding::new);
    add(R.layout.fragment_active_code, "fragment_active_code", FragmentActiveCodeBindingImpl::new);
    add(R.layout.fragment_mac_key_login, "fragment_mac_key_login", FragmentMacKeyLoginBindingImpl::new);
    add(R.layout.fragment_user_id_pin_register, "fragment_user_id_pin_register", FragmentUserIdPinRegisterBindingImpl::new);
    add(R.layout.general_setting, "general_setting", GeneralSettingBinding::new);
    add(R.layout.include_controller_player_button_exo, "include_controller_player_button_exo", IncludeControllerPlayerButtonExoBinding::new);
    add(R.layout.main_menu, "main_menu", MainMenuBinding::new);
    add(R.layout.row_popup, "row_popup", RowPopupBindingImpl::new);
    add(R.layout.splash_screen, "splash_screen", SplashScreenBinding::new);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    BiFunction<DataBindingComponent, View, ViewDataBinding> binder = BINDERS.get(layoutId);
    // An id with no entry returns null rather than throwing.
    if (binder == null) {
      return null;
    }
    Object tag = view.getTag();
    // Every mapped layout's root must carry its layout tag; a null tag throws.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // The tag must map back to the requested id, so a tag from another layout, or one that is not
    // a registered string, throws. For R.layout.activity_login the tag must be
    // "layout/activity_login_0".
    if (!Integer.valueOf(layoutId).equals(LAYOUT_IDS.get(tag))) {
      throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }
    return binder.apply(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has a <merge> root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0.
    Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 is named "_all"; every other id has no name here.
    return localId == 0 ? "_all" : null;
  }
}
