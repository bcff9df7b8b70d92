/*
 * Holds int IDs for string names, either as inline constants or as blank finals filled by the
 * static block. Values 2131623966 through 2131623992 each belong to exactly one field.
 * search_menu_title and status_bar_notification_info_overflow then take 2131624048 and 2131624049.
 */
package app.resources;

public final class StringIds
{
  public static final int abc_action_bar_home_description = 2131623966;
  public static final int abc_action_bar_up_description;
  public static final int abc_action_menu_overflow_description = 2131623968;
  public static final int abc_action_mode_done = 2131623969;
  public static final int abc_activity_chooser_view_see_all = 2131623970;
  public static final int abc_activitychooserview_choose_application = 2131623971;
  public static final int abc_capital_off = 2131623972;
  public static final int abc_capital_on = 2131623973;
  /**
   * The shortcut label fields are all blank and get consecutive values 2131623974 through
   * 2131623983 in the static block, so none can serve as a switch case label.
   */
  public static final int abc_menu_alt_shortcut_label;
  public static final int abc_menu_ctrl_shortcut_label;
  public static final int abc_menu_delete_shortcut_label;
  public static final int abc_menu_enter_shortcut_label;
  public static final int abc_menu_function_shortcut_label;
  public static final int abc_menu_meta_shortcut_label;
  public static final int abc_menu_shift_shortcut_label;
  public static final int abc_menu_space_shortcut_label;
  public static final int abc_menu_sym_shortcut_label;
  public static final int abc_prepend_shortcut_label;
  public static final int abc_search_hint = 2131623984;
  public static final int abc_searchview_description_clear = 2131623985;
  public static final int abc_searchview_description_query = 2131623986;
  public static final int abc_searchview_description_search;
  public static final int abc_searchview_description_submit = 2131623988;
  public static final int abc_searchview_description_voice = 2131623989;
  public static final int abc_shareactionprovider_share_with = 2131623990;
  public static final int abc_shareactionprovider_share_with_application = 2131623991;
  public static final int abc_toolbar_collapse_description = 2131623992;
  public static final int search_menu_title = 2131624048;
  public static final int status_bar_notification_info_overflow = 2131624049;

  /**
   * Runs once at class initialization, and each blank string field must be assigned here exactly
   * once.
   */
  static
  {
    abc_action_bar_up_description = 2131623967;
    abc_menu_alt_shortcut_label = 2131623974;
    abc_menu_ctrl_shortcut_label = 2131623975;
    abc_menu_delete_shortcut_label = 2131623976;
    abc_menu_enter_shortcut_label = 2131623977;
    abc_menu_function_shortcut_label = 2131623978;
    abc_menu_meta_shortcut_label = 2131623979;
    abc_menu_shift_shortcut_label = 2131623980;
    abc_menu_space_shortcut_label = 2131623981;
    abc_menu_sym_shortcut_label = 2131623982;
    abc_prepend_shortcut_label = 2131623983;
    abc_searchview_description_search = 2131623987;
  }
}
