package com.PelviBex.RssLite;

public final class R {

    private R() {
    }

    public static final class string {
        public static int about = 2131820571;
        public static int about_text = 2131820572;
        public static int add_favourites = 2131820573;
        public static int agree = 2131820574;
        public static int app_name = 2131820576;
        public static int cancel = 2131820584;
        public static int cancel_manage = 2131820585;
        public static int default_notification_channel_id = 2131820609;
        public static int disagree = 2131820611;
        public static int favourites = 2131820618;
        public static int in_favourites = 2131820628;
        public static int manage = 2131820646;
        public static int notification_switch = 2131820732;
        public static int open = 2131820733;
        public static int open_in_browser = 2131820734;
        public static int remove_favourites = 2131820742;
        public static int save = 2131820743;
        public static int settings = 2131820748;
        public static int share = 2131820749;
        public static int subscribe = 2131820753;
        public static int subscription = 2131820754;
        public static int subscription_text = 2131820755;
        public static int subscription_title = 2131820756;
        public static int subscriptions_activated = 2131820757;
        public static int waitLoading = 2131820761;
        public static int website = 2131820762;

        private string() {
        }
    }

    public static final class bool {
        public static int isTablet = 2130968582;

        private bool() {
        }
    }

    public static final class color {
        public static int colorAccent = 2131034157;
        public static int colorActionBar = 2131034158;
        public static int colorButtonSave = 2131034159;
        public static int colorButtonSavePressed = 2131034160;
        public static int colorDivider = 2131034161;
        public static int colorManage = 2131034162;
        public static int colorMenuBackground = 2131034163;
        public static int colorMenuBackgroundImage = 2131034164;
        public static int colorMenuItemIconPress = 2131034165;
        public static int colorMenuItemPress = 2131034166;
        public static int colorMenuText = 2131034167;
        public static int colorNewsItemPress = 2131034168;
        public static int colorPrimary = 2131034169;
        public static int colorPrimaryDark = 2131034170;
        public static int colorTabBackground = 2131034171;
        public static int colorTabText = 2131034172;
        public static int colorUnderline = 2131034173;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131099729;
        public static int activity_vertical_margin = 2131099730;
        public static int menu_name_size = 2131100225;
        public static int navigation_drawer_width = 2131100423;
        public static int news_date_size = 2131100424;
        public static int news_title_size = 2131100425;
        public static int settings_name_size = 2131100448;
        public static int tab_height = 2131100449;
        public static int tab_name_size = 2131100450;
        public static int toolbar_height = 2131100451;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int aaaa = 2131165224;
        public static int actionbar_ic_back = 2131165304;
        public static int actionbar_ic_back_actively = 2131165305;
        public static int actionbar_ic_favourite = 2131165306;
        public static int actionbar_ic_favourite_actively = 2131165307;
        public static int actionbar_ic_favourite_white = 2131165308;
        public static int actionbar_ic_menu = 2131165309;
        public static int actionbar_ic_menu_actively = 2131165310;
        public static int actionbar_ic_more = 2131165311;
        public static int actionbar_ic_more_actively = 2131165312;
        public static int ic_about = 2131165349;
        public static int ic_add_manadge_cyan = 2131165350;
        public static int ic_add_manadge_white_copy = 2131165351;
        public static int ic_check = 2131165354;
        public static int ic_check_actively = 2131165355;
        public static int ic_clock = 2131165357;
        public static int ic_dell = 2131165359;
        public static int ic_dell_actively = 2131165360;
        public static int ic_fb = 2131165361;
        public static int ic_google = 2131165362;
        public static int ic_manadge = 2131165367;
        public static int ic_manadge_white = 2131165368;
        public static int ic_open_in_browser = 2131165373;
        public static int ic_preview = 2131165374;
        public static int ic_preview_white = 2131165375;
        public static int ic_settings = 2131165377;
        public static int ic_share = 2131165378;
        public static int ic_share_white = 2131165379;
        public static int ic_subscription = 2131165380;
        public static int ic_tw = 2131165381;
        public static int ic_website = 2131165382;
        public static int ic_wtf = 2131165383;
        public static int ic_wtf_syan = 2131165384;
        public static int logo_phus = 2131165385;
        public static int searchbar_ic_search = 2131165459;
        public static int splash = 2131165460;
        public static int splash_backgraund_landscape = 2131165461;
        public static int splash_backgraund_portrait = 2131165462;
        public static int splash_logo = 2131165463;
        public static int tabbar = 2131165464;
        public static int tabbar_ic_favourite = 2131165465;
        public static int tabbar_ic_open_in_browser = 2131165466;
        public static int tabbar_ic_open_in_browser_white = 2131165467;
        public static int tabbar_ic_share = 2131165468;
        public static int test = 2131165469;

        private drawable() {
        }
    }

    public static final class id {
        public static int activity_layout_container = 2131230790;
        public static int activity_tool_bar = 2131230791;
        public static int button_settings = 2131230824;
        public static int container_category = 2131230851;
        public static int container_main_menu = 2131230852;
        public static int container_menu_full_news = 2131230853;
        public static int container_news = 2131230854;
        public static int dialog_open = 2131230881;
        public static int dialog_share = 2131230882;
        public static int include_loading = 2131230955;
        public static int include_menu = 2131230956;
        public static int item_menu_image = 2131230963;
        public static int item_menu_subscription = 2131230964;
        public static int item_menu_title = 2131230965;
        public static int item_news_category = 2131230966;
        public static int item_news_date = 2131230967;
        public static int item_news_detail = 2131230968;
        public static int item_news_image = 2131230969;
        public static int item_news_title = 2131230970;
        public static int item_settings_title = 2131230971;
        public static int item_transaction_pb = 2131230973;
        public static int layoutLoading = 2131230978;
        public static int layout_news = 2131230979;
        public static int layout_news_bottom = 2131230980;
        public static int layout_news_title = 2131230981;
        public static int list_menu = 2131230991;
        public static int list_news = 2131230992;
        public static int list_settings = 2131230993;
        public static int menu_back = 2131231022;
        public static int menu_button = 2131231023;
        public static int menu_favourites = 2131231024;
        public static int menu_logo = 2131231025;
        public static int news_content = 2131231070;
        public static int news_menu = 2131231071;
        public static int news_menu_open = 2131231072;
        public static int news_menu_share = 2131231073;
        public static int news_open = 2131231074;
        public static int news_share = 2131231075;
        public static int pager_news = 2131231105;
        public static int progressBar = 2131231123;
        public static int rv_news = 2131231139;
        public static int settings_save = 2131231165;
        public static int settings_tab_layout = 2131231166;
        public static int swiperefresh = 2131231206;
        public static int tabs = 2131231209;
        public static int test = 2131231223;
        public static int textTextView = 2131231230;
        public static int toolbar_title = 2131231246;
        public static int toolbar_title1 = 2131231247;
        public static int view_pager = 2131231266;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_container = 2131427356;
        public static int activity_main = 2131427357;
        public static int activity_settings = 2131427358;
        public static int activity_splash = 2131427359;
        public static int dialog_long_press = 2131427377;
        public static int dialog_menu = 2131427378;
        public static int dialog_wait = 2131427379;
        public static int fragment_container = 2131427381;
        public static int fragment_content = 2131427382;
        public static int fragment_news_category = 2131427383;
        public static int fragment_news_list = 2131427384;
        public static int fragment_news_web = 2131427385;
        public static int fragment_test = 2131427386;
        public static int item_load = 2131427388;
        public static int item_menu = 2131427389;
        public static int item_menu_rb = 2131427390;
        public static int item_news = 2131427391;
        public static int item_news_category = 2131427392;
        public static int item_news_detail = 2131427393;
        public static int item_settings = 2131427394;
        public static int item_tablet_news = 2131427395;
        public static int layuot_menu = 2131427396;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu = 2131558400;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;

        private mipmap() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131886091;
        public static int Base_Theme_PelviBex = 2131886201;
        public static int Dialog = 2131886373;
        public static int MenuStyle = 2131886394;
        public static int MenuStyleIcon = 2131886395;
        public static int NavigationTabTextAppeareance = 2131886396;
        public static int Theme_PelviBex = 2131886744;
        public static int ToolBarStyle = 2131886859;
        public static int Widget_App_PopupMenu = 2131886860;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int button_back = 2132017153;
        public static int button_save = 2132017154;
        public static int data_extraction_rules = 2132017155;
        public static int delete_button_icon = 2132017156;
        public static int item_background = 2132017158;
        public static int item_text_color = 2132017159;
        public static int menu_background = 2132017160;
        public static int menu_icon_background = 2132017161;
        public static int open_button_icon = 2132017162;
        public static int share_button_icon = 2132017163;

        private xml() {
        }
    }
}
