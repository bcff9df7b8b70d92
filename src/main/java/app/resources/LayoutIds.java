/*
 * Gives each layout name a fixed int field, in the same two forms as the drawable IDs: inline
 * constants for some names and blank finals filled by the static block for the rest. Values run
 * without repeats from 2131427328 to 2131427355, then continue with 2131427358 and 2131427403
 * through 2131427412.
 */
package app.resources;

public final class LayoutIds
{
  /**
   * Blank final, so it is read at run time rather than inlined; it gets 2131427328, the smallest
   * layout value.
   */
  public static final int abc_action_bar_title_item;
  public static final int abc_action_bar_up_container = 2131427329;
  public static final int abc_action_menu_item_layout;
  public static final int abc_action_menu_layout;
  public static final int abc_action_mode_bar = 2131427332;
  public static final int abc_action_mode_close_item_material;
  public static final int abc_activity_chooser_view = 2131427334;
  public static final int abc_activity_chooser_view_list_item = 2131427335;
  public static final int abc_alert_dialog_button_bar_material = 2131427336;
  public static final int abc_alert_dialog_material = 2131427337;
  public static final int abc_alert_dialog_title_material = 2131427338;
  public static final int abc_cascading_menu_item_layout;
  public static final int abc_dialog_title_material;
  public static final int abc_expanded_menu_layout;
  public static final int abc_list_menu_item_checkbox;
  public static final int abc_list_menu_item_icon;
  public static final int abc_list_menu_item_layout;
  public static final int abc_list_menu_item_radio;
  public static final int abc_popup_menu_header_item_layout;
  public static final int abc_popup_menu_item_layout;
  /**
   * Inline 2131427348 sits between the blank popup menu item layout (2131427347) and
   * abc_screen_simple (2131427349).
   */
  public static final int abc_screen_content_include = 2131427348;
  public static final int abc_screen_simple;
  public static final int abc_screen_simple_overlay_action_mode;
  public static final int abc_screen_toolbar;
  public static final int abc_search_dropdown_item_icons_2line;
  public static final int abc_search_view;
  public static final int abc_select_dialog_material = 2131427354;
  public static final int abc_tooltip;
  /**
   * 2131427358 stands apart from the abc_ run, which ends at 2131427355.
   */
  public static final int custom_dialog = 2131427358;
  public static final int notification_action = 2131427403;
  public static final int notification_action_tombstone = 2131427404;
  public static final int notification_template_custom_big = 2131427405;
  public static final int notification_template_icon_group = 2131427406;
  public static final int notification_template_part_chronometer = 2131427407;
  public static final int notification_template_part_time = 2131427408;
  public static final int select_dialog_item_material = 2131427409;
  public static final int select_dialog_multichoice_material = 2131427410;
  public static final int select_dialog_singlechoice_material = 2131427411;
  /**
   * Blank, assigned 2131427412 in the static block, one past select_dialog_singlechoice_material
   * (2131427411) and the largest value here.
   */
  public static final int support_simple_spinner_dropdown_item;

  /**
   * Assigns every blank layout field once at class initialization; leaving a blank field out of
   * this block fails compilation.
   */
  static
  {
    abc_action_bar_title_item = 2131427328;
    abc_action_menu_item_layout = 2131427330;
    abc_action_menu_layout = 2131427331;
    abc_action_mode_close_item_material = 2131427333;
    abc_cascading_menu_item_layout = 2131427339;
    abc_dialog_title_material = 2131427340;
    abc_expanded_menu_layout = 2131427341;
    abc_list_menu_item_checkbox = 2131427342;
    abc_list_menu_item_icon = 2131427343;
    abc_list_menu_item_layout = 2131427344;
    abc_list_menu_item_radio = 2131427345;
    abc_popup_menu_header_item_layout = 2131427346;
    abc_popup_menu_item_layout = 2131427347;
    abc_screen_simple = 2131427349;
    abc_screen_simple_overlay_action_mode = 2131427350;
    abc_screen_toolbar = 2131427351;
    abc_search_dropdown_item_icons_2line = 2131427352;
    abc_search_view = 2131427353;
    abc_tooltip = 2131427355;
    support_simple_spinner_dropdown_item = 2131427412;
  }
}
