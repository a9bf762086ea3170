/*
 * Declares integer constants that give each name below a fixed numeric identifier for other code
 * to use, and the class holds no state and no methods. Every field is static final and set from a
 * literal, so the compiler copies the value into each caller, and a changed number reaches a
 * caller only when that caller is recompiled.
 */
package android.support.v7.b;

/**
 * Declarations follow the character codes of their names, so digits and capitals come before an
 * underscore and an underscore comes before lowercase letters. As a result, declaration order is
 * not numeric order.
 */
public final class g {
	public static final int action0 = 0x7f0d0067;
	public static final int action_bar = 0x7f0d0041;
	/**
	 * This is the lowest value in the table, and the highest, end_padder, is 0x73 above it.
	 * Numbers in between, such as 0x50 through 0x66, are not assigned, so the values cannot be
	 * treated as a dense range.
	 */
	public static final int action_bar_activity_content = 0x7f0d0000;
	public static final int action_bar_container = 0x7f0d0040;
	public static final int action_bar_root = 0x7f0d003c;
	public static final int action_bar_spinner = 0x7f0d0001;
	public static final int action_bar_subtitle = 0x7f0d0022;
	public static final int action_bar_title = 0x7f0d0021;
	public static final int action_context_bar = 0x7f0d0042;
	public static final int action_divider = 0x7f0d006b;
	public static final int action_menu_divider = 0x7f0d0002;
	public static final int action_menu_presenter = 0x7f0d0003;
	public static final int action_mode_bar = 0x7f0d003e;
	public static final int action_mode_bar_stub = 0x7f0d003d;
	public static final int action_mode_close_button = 0x7f0d0023;
	public static final int activity_chooser_view_content = 0x7f0d0024;
	public static final int alertTitle = 0x7f0d0030;
	/**
	 * always, collapseActionView, ifRoom, never and withText form the next run, from 0x1c to 0x20.
	 */
	public static final int always = 0x7f0d001c;
	public static final int beginning = 0x7f0d0019;
	public static final int buttonPanel = 0x7f0d002b;
	public static final int cancel_action = 0x7f0d0068;
	public static final int checkbox = 0x7f0d0039;
	public static final int chronometer = 0x7f0d006e;
	public static final int collapseActionView = 0x7f0d001d;
	public static final int contentPanel = 0x7f0d0031;
	public static final int custom = 0x7f0d0037;
	public static final int customPanel = 0x7f0d0036;
	public static final int decor_content_parent = 0x7f0d003f;
	public static final int default_activity_button = 0x7f0d0027;
	/**
	 * disableHome through wrap_content are eight names numbered consecutively from 0x0c to 0x13,
	 * in name order.
	 */
	public static final int disableHome = 0x7f0d000c;
	public static final int edit_query = 0x7f0d0043;
	public static final int end = 0x7f0d001a;
	public static final int end_padder = 0x7f0d0073;
	public static final int expand_activities_button = 0x7f0d0025;
	public static final int expanded_menu = 0x7f0d0038;
	public static final int home = 0x7f0d0004;
	public static final int homeAsUp = 0x7f0d000d;
	public static final int icon = 0x7f0d0029;
	public static final int ifRoom = 0x7f0d001e;
	public static final int image = 0x7f0d0026;
	public static final int info = 0x7f0d0072;
	public static final int line1 = 0x7f0d006c;
	public static final int line3 = 0x7f0d0070;
	/**
	 * listMode, normal and tabMode take the consecutive values 0x09 to 0x0b, in name order.
	 */
	public static final int listMode = 0x7f0d0009;
	public static final int list_item = 0x7f0d0028;
	public static final int media_actions = 0x7f0d006a;
	public static final int middle = 0x7f0d001b;
	/**
	 * multiply, screen, src_atop, src_in and src_over likewise fill 0x14 to 0x18 in name order,
	 * and beginning, end and middle follow at 0x19 to 0x1b.
	 */
	public static final int multiply = 0x7f0d0014;
	public static final int never = 0x7f0d001f;
	public static final int none = 0x7f0d000e;
	public static final int normal = 0x7f0d000a;
	public static final int parentPanel = 0x7f0d002d;
	public static final int progress_circular = 0x7f0d0005;
	public static final int progress_horizontal = 0x7f0d0006;
	public static final int radio = 0x7f0d003b;
	public static final int screen = 0x7f0d0015;
	public static final int scrollIndicatorDown = 0x7f0d0035;
	public static final int scrollIndicatorUp = 0x7f0d0032;
	public static final int scrollView = 0x7f0d0033;
	public static final int search_badge = 0x7f0d0045;
	public static final int search_bar = 0x7f0d0044;
	public static final int search_button = 0x7f0d0046;
	public static final int search_close_btn = 0x7f0d004b;
	public static final int search_edit_frame = 0x7f0d0047;
	public static final int search_go_btn = 0x7f0d004d;
	public static final int search_mag_icon = 0x7f0d0048;
	public static final int search_plate = 0x7f0d0049;
	public static final int search_src_text = 0x7f0d004a;
	public static final int search_voice_btn = 0x7f0d004e;
	public static final int select_dialog_listview = 0x7f0d004f;
	public static final int shortcut = 0x7f0d003a;
	public static final int showCustom = 0x7f0d000f;
	public static final int showHome = 0x7f0d0010;
	public static final int showTitle = 0x7f0d0011;
	public static final int spacer = 0x7f0d002c;
	public static final int split_action_bar = 0x7f0d0007;
	public static final int src_atop = 0x7f0d0016;
	public static final int src_in = 0x7f0d0017;
	public static final int src_over = 0x7f0d0018;
	public static final int status_bar_latest_event_content = 0x7f0d0069;
	public static final int submit_area = 0x7f0d004c;
	public static final int tabMode = 0x7f0d000b;
	public static final int text = 0x7f0d0071;
	public static final int text2 = 0x7f0d006f;
	public static final int textSpacerNoButtons = 0x7f0d0034;
	public static final int time = 0x7f0d006d;
	public static final int title = 0x7f0d002a;
	public static final int title_template = 0x7f0d002f;
	public static final int topPanel = 0x7f0d002e;
	public static final int up = 0x7f0d0008;
	public static final int useLogo = 0x7f0d0012;
	public static final int withText = 0x7f0d0020;
	public static final int wrap_content = 0x7f0d0013;
}
