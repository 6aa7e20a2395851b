package com.selmetix;

public final class R {

    public static final class array {
        public static final int betting_list = 2130903040;
        public static final int betting_list_winlose = 2130903041;
        public static final int betting_match_winlose_options = 2130903042;
        public static final int betting_menu_list = 2130903043;
        public static final int betting_submenu_list_1 = 2130903044;
        public static final int betting_submenu_list_2 = 2130903045;
        public static final int counter_list = 2130903046;
        public static final int counter_value_list = 2130903047;
        public static final int history_list = 2130903048;
        public static final int history_list_lao = 2130903049;
        public static final int locale_list = 2130903050;
        public static final int operation_list = 2130903051;
        public static final int option_list_1 = 2130903052;
        public static final int option_list_2 = 2130903053;
        public static final int option_list_3 = 2130903054;
        public static final int option_list_4 = 2130903055;
        public static final int order_list = 2130903056;
        public static final int order_type_list = 2130903057;
        public static final int print_size_list = 2130903058;
        public static final int setting_list = 2130903059;
        public static final int setting_list_lao = 2130903060;

        private array() {
        }
    }

    public static final class color {
        public static final int app_bg_color = 2131099677;
        public static final int black = 2131099682;
        public static final int purple_200 = 2131100227;
        public static final int purple_500 = 2131100228;
        public static final int purple_700 = 2131100229;
        public static final int teal_200 = 2131100243;
        public static final int teal_700 = 2131100244;
        public static final int white = 2131100250;

        private color() {
        }
    }

    public static final class dimen {
        public static final int fab_margin = 2131165330;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int button_ctr_b = 2131230816;
        public static final int button_ctr_d = 2131230817;
        public static final int button_ctr_k = 2131230818;
        public static final int button_ctr_m = 2131230819;
        public static final int button_ctr_s = 2131230820;
        public static final int button_ctr_t = 2131230821;
        public static final int button_ctr_w = 2131230822;
        public static final int button_exit = 2131230823;
        public static final int button_help = 2131230824;
        public static final int button_history = 2131230825;
        public static final int button_notice = 2131230826;
        public static final int button_operation = 2131230827;
        public static final int button_order = 2131230828;
        public static final int button_result = 2131230829;
        public static final int button_setting = 2131230830;
        public static final int button_winlose = 2131230831;
        public static final int contacts_blue_icon = 2131230832;
        public static final int grey_button = 2131230838;
        public static final int h_icon_b = 2131230839;
        public static final int h_icon_d = 2131230840;
        public static final int h_icon_h = 2131230841;
        public static final int h_icon_m = 2131230842;
        public static final int h_icon_n = 2131230843;
        public static final int h_icon_s = 2131230844;
        public static final int h_icon_t = 2131230845;
        public static final int h_icon_w = 2131230846;
        public static final int home_login = 2131230847;
        public static final int ic_launcher = 2131230850;
        public static final int ic_launcher_background = 2131230851;
        public static final int ic_launcher_foreground = 2131230852;
        public static final int icon_betting = 2131230860;
        public static final int icon_exit = 2131230861;
        public static final int icon_help = 2131230862;
        public static final int icon_history = 2131230863;
        public static final int icon_information = 2131230864;
        public static final int icon_logout = 2131230865;
        public static final int icon_operation = 2131230866;
        public static final int icon_order = 2131230867;
        public static final int icon_reset = 2131230868;
        public static final int icon_result = 2131230869;
        public static final int icon_setting = 2131230870;
        public static final int icon_winlose = 2131230871;
        public static final int icon_youtube = 2131230872;
        public static final int logo_gdlotto = 2131230873;
        public static final int logo_howcity = 2131230874;
        public static final int logo_jaguar = 2131230875;
        public static final int logo_macau = 2131230876;
        public static final int logo_mkt = 2131230877;
        public static final int logo_nbxtra = 2131230878;
        public static final int logo_nbxtra_bak = 2131230879;
        public static final int logo_niubi = 2131230880;
        public static final int logo_royal7 = 2131230881;
        public static final int logo_tw4d = 2131230882;
        public static final int logo_wf4d118 = 2131230883;
        public static final int purple_button = 2131230925;
        public static final int red_button = 2131230926;
        public static final int tbl_border = 2131230927;
        public static final int txt_field = 2131230932;
        public static final int txtv_header = 2131230933;
        public static final int yellow_button = 2131230934;

        private drawable() {
        }
    }

    public static final class id {
        public static final int FirstFragment = 2131296261;
        public static final int SecondFragment = 2131296269;
        public static final int TextView01 = 2131296272;
        public static final int account_menu = 2131296307;
        public static final int action_FirstFragment_to_SecondFragment = 2131296311;
        public static final int action_SecondFragment_to_FirstFragment = 2131296312;
        public static final int action_settings = 2131296329;
        public static final int btn_4dbox = 2131296362;
        public static final int btn_4dibox = 2131296363;
        public static final int btn_4ds = 2131296364;
        public static final int btn_B = 2131296365;
        public static final int btn_D = 2131296366;
        public static final int btn_K = 2131296367;
        public static final int btn_M = 2131296368;
        public static final int btn_S = 2131296369;
        public static final int btn_T = 2131296370;
        public static final int btn_W = 2131296371;
        public static final int btn_announcement = 2131296372;
        public static final int btn_change_pwd = 2131296373;
        public static final int btn_clear = 2131296374;
        public static final int btn_exit = 2131296375;
        public static final int btn_help = 2131296376;
        public static final int btn_history = 2131296377;
        public static final int btn_login = 2131296378;
        public static final int btn_operation = 2131296379;
        public static final int btn_order = 2131296380;
        public static final int btn_print = 2131296381;
        public static final int btn_result = 2131296382;
        public static final int btn_scan = 2131296383;
        public static final int btn_search = 2131296384;
        public static final int btn_send = 2131296385;
        public static final int btn_setting = 2131296386;
        public static final int btn_sms = 2131296387;
        public static final int btn_submit_pswd = 2131296388;
        public static final int btn_summit = 2131296389;
        public static final int btn_winlose = 2131296390;
        public static final int btn_youtube = 2131296391;
        public static final int button_first = 2131296393;
        public static final int gdWebView = 2131296499;
        public static final int imageView1 = 2131296521;
        public static final int img_contact = 2131296522;
        public static final int item_image = 2131296529;
        public static final int item_text = 2131296530;
        public static final int keyboard = 2131296534;
        public static final int linearLayout1 = 2131296543;
        public static final int linearLayout2 = 2131296544;
        public static final int linearLayoutTag = 2131296545;
        public static final int list_result = 2131296548;
        public static final int listv_label = 2131296549;
        public static final int listv_option = 2131296550;
        public static final int listv_ticket = 2131296551;
        public static final int ll_operation_form = 2131296552;
        public static final int nav_graph = 2131296613;
        public static final int nav_host_fragment_content_main = 2131296615;
        public static final int new_devices = 2131296626;
        public static final int paired_devices = 2131296642;
        public static final int result_b_date = 2131296661;
        public static final int result_b_first = 2131296662;
        public static final int result_b_second = 2131296663;
        public static final int result_b_third = 2131296664;
        public static final int result_d_date = 2131296665;
        public static final int result_d_first = 2131296666;
        public static final int result_d_second = 2131296667;
        public static final int result_d_third = 2131296668;
        public static final int result_k_date = 2131296669;
        public static final int result_k_first = 2131296670;
        public static final int result_k_second = 2131296671;
        public static final int result_k_third = 2131296672;
        public static final int result_m_date = 2131296673;
        public static final int result_m_first = 2131296674;
        public static final int result_m_second = 2131296675;
        public static final int result_m_third = 2131296676;
        public static final int result_s_date = 2131296677;
        public static final int result_s_first = 2131296678;
        public static final int result_s_second = 2131296679;
        public static final int result_s_third = 2131296680;
        public static final int result_t_date = 2131296681;
        public static final int result_t_first = 2131296682;
        public static final int result_t_second = 2131296683;
        public static final int result_t_third = 2131296684;
        public static final int result_w_date = 2131296685;
        public static final int result_w_first = 2131296686;
        public static final int result_w_second = 2131296687;
        public static final int result_w_third = 2131296688;
        public static final int scrollView1 = 2131296706;
        public static final int scrollableContents = 2131296708;
        public static final int spn_day = 2131296743;
        public static final int spn_locale = 2131296744;
        public static final int spn_player = 2131296745;
        public static final int sv_operation = 2131296765;
        public static final int sv_result = 2131296766;
        public static final int tableRow1 = 2131296768;
        public static final int tbl_order = 2131296782;
        public static final int tbl_result_bc = 2131296783;
        public static final int tbl_result_bs = 2131296784;
        public static final int tbl_result_dc = 2131296785;
        public static final int tbl_result_ds = 2131296786;
        public static final int tbl_result_k6d = 2131296787;
        public static final int tbl_result_kc = 2131296788;
        public static final int tbl_result_ks = 2131296789;
        public static final int tbl_result_m6d = 2131296790;
        public static final int tbl_result_mc = 2131296791;
        public static final int tbl_result_ms = 2131296792;
        public static final int tbl_result_sc = 2131296793;
        public static final int tbl_result_ss = 2131296794;
        public static final int tbl_result_t5d = 2131296795;
        public static final int tbl_result_t6d = 2131296796;
        public static final int tbl_result_tc = 2131296797;
        public static final int tbl_result_ts = 2131296798;
        public static final int tbl_result_wc = 2131296799;
        public static final int tbl_result_ws = 2131296800;
        public static final int textView1 = 2131296812;
        public static final int textView2 = 2131296813;
        public static final int textView3 = 2131296814;
        public static final int textViewTag = 2131296815;
        public static final int title_new_devices = 2131296828;
        public static final int title_paired_devices = 2131296829;
        public static final int toolbar = 2131296832;
        public static final int tv_announcement = 2131296844;
        public static final int tv_credit_limit = 2131296845;
        public static final int tv_help = 2131296846;
        public static final int tv_history = 2131296847;
        public static final int tv_order = 2131296848;
        public static final int tv_result = 2131296849;
        public static final int tv_setting = 2131296850;
        public static final int tv_title_announcement = 2131296851;
        public static final int tv_user = 2131296852;
        public static final int tv_version = 2131296853;
        public static final int tv_winlose = 2131296854;
        public static final int tv_youtube = 2131296855;
        public static final int txt_confirm_pwd = 2131296856;
        public static final int txt_counter = 2131296857;
        public static final int txt_date = 2131296858;
        public static final int txt_domain = 2131296859;
        public static final int txt_edit_order = 2131296860;
        public static final int txt_from_date = 2131296861;
        public static final int txt_loginId = 2131296862;
        public static final int txt_mobile_no = 2131296863;
        public static final int txt_name = 2131296864;
        public static final int txt_new_pwd = 2131296865;
        public static final int txt_num = 2131296866;
        public static final int txt_old_pwd = 2131296867;
        public static final int txt_order = 2131296868;
        public static final int txt_password = 2131296869;
        public static final int txt_so1 = 2131296870;
        public static final int txt_so2 = 2131296871;
        public static final int txt_so3 = 2131296872;
        public static final int txt_so4 = 2131296873;
        public static final int txt_so5 = 2131296874;
        public static final int txt_tag = 2131296875;
        public static final int txt_to_date = 2131296876;
        public static final int txtv_date_format = 2131296877;
        public static final int txtv_informat = 2131296878;
        public static final int txtv_item = 2131296879;
        public static final int txtv_result = 2131296880;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_announcement = 2131492892;
        public static final int activity_betting = 2131492893;
        public static final int activity_bluetooth_device_name = 2131492894;
        public static final int activity_bluetooth_devices = 2131492895;
        public static final int activity_change_pwd = 2131492896;
        public static final int activity_gdweb_view = 2131492897;
        public static final int activity_help = 2131492898;
        public static final int activity_history = 2131492899;
        public static final int activity_history_edit_order = 2131492900;
        public static final int activity_history_item = 2131492901;
        public static final int activity_history_search = 2131492902;
        public static final int activity_list = 2131492903;
        public static final int activity_list_item = 2131492904;
        public static final int activity_login = 2131492905;
        public static final int activity_main = 2131492906;
        public static final int activity_menu = 2131492907;
        public static final int activity_menu_laos = 2131492908;
        public static final int activity_operation = 2131492909;
        public static final int activity_operation_action = 2131492910;
        public static final int activity_operation_item = 2131492911;
        public static final int activity_order = 2131492912;
        public static final int activity_order_advance = 2131492913;
        public static final int activity_order_result = 2131492914;
        public static final int activity_order_simple = 2131492915;
        public static final int activity_order_type = 2131492916;
        public static final int activity_print_size = 2131492917;
        public static final int activity_result = 2131492918;
        public static final int activity_result_list = 2131492919;
        public static final int activity_setting = 2131492920;
        public static final int activity_user_account = 2131492921;
        public static final int activity_view_auto_ticket = 2131492922;
        public static final int activity_winlose = 2131492923;
        public static final int content_main = 2131492924;
        public static final int fragment_first = 2131492941;
        public static final int fragment_second = 2131492942;
        public static final int keyboard = 2131492943;
        public static final int list_item_img = 2131492944;
        public static final int popup_option = 2131492999;
        public static final int popup_password = 2131493000;
        public static final int popup_print_sms = 2131493001;
        public static final int preview = 2131493002;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu_main = 2131558400;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_adobe = 2131623936;
        public static final int ic_apple = 2131623937;
        public static final int ic_banana = 2131623938;
        public static final int ic_cctv = 2131623939;
        public static final int ic_coc = 2131623940;
        public static final int ic_crown = 2131623941;
        public static final int ic_dell = 2131623942;
        public static final int ic_dome = 2131623943;
        public static final int ic_f1 = 2131623944;
        public static final int ic_f8 = 2131623945;
        public static final int ic_htc = 2131623946;
        public static final int ic_intel2 = 2131623947;
        public static final int ic_iwc = 2131623948;
        public static final int ic_kfpanda = 2131623949;
        public static final int ic_kingcrown = 2131623950;
        public static final int ic_launcher = 2131623951;
        public static final int ic_launcher_round = 2131623952;
        public static final int ic_mickey = 2131623953;
        public static final int ic_p88 = 2131623954;
        public static final int ic_pubg = 2131623955;
        public static final int ic_r77 = 2131623956;
        public static final int ic_rooster = 2131623957;
        public static final int ic_rr = 2131623958;
        public static final int ic_spj3 = 2131623959;
        public static final int ic_uber = 2131623960;
        public static final int ic_upload = 2131623961;
        public static final int ic_usdcoin = 2131623962;
        public static final int ic_weixin = 2131623963;
        public static final int ic_wy933 = 2131623964;
        public static final int ic_xbox = 2131623965;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int nav_graph = 2131689472;

        private navigation() {
        }
    }

    public static final class raw {
        public static final int selmetix = 2131820544;

        private raw() {
        }
    }

    public static final class string {
        public static final int action_settings = 2131886107;
        public static final int app_lang_1 = 2131886109;
        public static final int app_lang_2 = 2131886110;
        public static final int app_name = 2131886111;
        public static final int app_vers = 2131886112;
        public static final int btn_announcement = 2131886116;
        public static final int btn_back = 2131886117;
        public static final int btn_betting = 2131886118;
        public static final int btn_cancel = 2131886119;
        public static final int btn_change_pwd = 2131886120;
        public static final int btn_clear = 2131886121;
        public static final int btn_exit = 2131886122;
        public static final int btn_help = 2131886123;
        public static final int btn_history = 2131886124;
        public static final int btn_login = 2131886125;
        public static final int btn_logout = 2131886126;
        public static final int btn_next = 2131886127;
        public static final int btn_ok = 2131886128;
        public static final int btn_operation = 2131886129;
        public static final int btn_option = 2131886130;
        public static final int btn_order = 2131886131;
        public static final int btn_print = 2131886132;
        public static final int btn_result = 2131886133;
        public static final int btn_scan_devices = 2131886134;
        public static final int btn_send = 2131886135;
        public static final int btn_set_printer = 2131886136;
        public static final int btn_setting = 2131886137;
        public static final int btn_sms = 2131886138;
        public static final int btn_summit = 2131886139;
        public static final int btn_update = 2131886140;
        public static final int btn_winlose = 2131886141;
        public static final int btn_youtube = 2131886142;
        public static final int err_msg_amt_out_of_range = 2131886148;
        public static final int err_msg_bt_host_down = 2131886149;
        public static final int err_msg_bt_no_new = 2131886150;
        public static final int err_msg_bt_no_paired = 2131886151;
        public static final int err_msg_bt_no_support = 2131886152;
        public static final int err_msg_bt_off = 2131886423;
        public static final int err_msg_confirm_pwd = 2131886153;
        public static final int err_msg_connection_timeout = 2131886154;
        public static final int err_msg_counter = 2131886155;
        public static final int err_msg_date = 2131886156;
        public static final int err_msg_domain = 2131886157;
        public static final int err_msg_empty_order = 2131886158;
        public static final int err_msg_entry_order = 2131886159;
        public static final int err_msg_from_date = 2131886160;
        public static final int err_msg_inv_no = 2131886161;
        public static final int err_msg_loginid = 2131886162;
        public static final int err_msg_match_rate_chaged = 2131886163;
        public static final int err_msg_match_rate_chaged_multi = 2131886164;
        public static final int err_msg_mobile_no = 2131886165;
        public static final int err_msg_name_number = 2131886166;
        public static final int err_msg_new_pwd = 2131886167;
        public static final int err_msg_no_auto_ticket = 2131886168;
        public static final int err_msg_no_mobile_number = 2131886169;
        public static final int err_msg_no_network_connection = 2131886170;
        public static final int err_msg_number = 2131886171;
        public static final int err_msg_old_pwd = 2131886172;
        public static final int err_msg_pwd = 2131886173;
        public static final int err_msg_pwd_notmatch = 2131886174;
        public static final int err_msg_service_unavailable = 2131886175;
        public static final int err_msg_tag = 2131886176;
        public static final int err_msg_to_date = 2131886177;
        public static final int err_msg_unknown_host = 2131886178;
        public static final int err_msg_wrong_login_password = 2131886179;
        public static final int err_msg_wrong_login_password_tag = 2131886180;
        public static final int first_fragment_label = 2131886185;
        public static final int func_activation = 2131886186;
        public static final int func_admin_announcement = 2131886187;
        public static final int func_agent_credit_limit = 2131886188;
        public static final int func_announcement = 2131886189;
        public static final int func_auto_ticket = 2131886190;
        public static final int func_bet_list_date = 2131886191;
        public static final int func_bet_list_day = 2131886192;
        public static final int func_bet_list_inv_dt = 2131886193;
        public static final int func_bet_list_inv_no = 2131886194;
        public static final int func_bet_list_phone = 2131886195;
        public static final int func_cancel_order = 2131886196;
        public static final int func_change_pwd = 2131886197;
        public static final int func_cs_list = 2131886198;
        public static final int func_cs_rate_list = 2131886199;
        public static final int func_default_drawdate = 2131886200;
        public static final int func_default_drawdate_info = 2131886201;
        public static final int func_default_drawday_list = 2131886202;
        public static final int func_delete_auto_ticket = 2131886203;
        public static final int func_edit_order = 2131886204;
        public static final int func_help = 2131886205;
        public static final int func_history = 2131886206;
        public static final int func_history_draw_date = 2131886207;
        public static final int func_history_draw_date_autoticket = 2131886208;
        public static final int func_history_draw_date_multidate = 2131886209;
        public static final int func_history_draw_date_resendsnv = 2131886210;
        public static final int func_history_draw_date_resendso = 2131886211;
        public static final int func_history_draw_date_so = 2131886212;
        public static final int func_history_draw_date_void = 2131886213;
        public static final int func_history_invoice_list = 2131886214;
        public static final int func_login = 2131886215;
        public static final int func_login_dual = 2131886216;
        public static final int func_match_cs_order = 2131886217;
        public static final int func_match_cs_order_multi = 2131886218;
        public static final int func_match_order = 2131886219;
        public static final int func_match_rate_list = 2131886220;
        public static final int func_match_result = 2131886221;
        public static final int func_match_settlement_list_date = 2131886222;
        public static final int func_match_statement = 2131886223;
        public static final int func_match_statement_list_date = 2131886224;
        public static final int func_match_statement_list_day = 2131886225;
        public static final int func_match_stock = 2131886226;
        public static final int func_match_stock_cs = 2131886227;
        public static final int func_match_stock_detail = 2131886228;
        public static final int func_match_stock_list_date = 2131886229;
        public static final int func_match_winlose = 2131886230;
        public static final int func_match_winlose_down = 2131886231;
        public static final int func_match_winlose_list_date = 2131886232;
        public static final int func_match_winlose_list_day = 2131886233;
        public static final int func_match_winlose_own = 2131886234;
        public static final int func_match_winlose_up = 2131886235;
        public static final int func_match_winlose_view = 2131886236;
        public static final int func_order = 2131886237;
        public static final int func_order_thai = 2131886238;
        public static final int func_pekkong = 2131886239;
        public static final int func_resend_order = 2131886240;
        public static final int func_result = 2131886241;
        public static final int func_soccer_list = 2131886242;
        public static final int func_update_ordertype = 2131886243;
        public static final int func_view_auto_ticket = 2131886244;
        public static final int func_winlose = 2131886245;
        public static final int lbl_betting_order_max = 2131886250;
        public static final int lbl_betting_order_min = 2131886251;
        public static final int lbl_betting_order_phone = 2131886252;
        public static final int lbl_betting_order_stake = 2131886253;
        public static final int lbl_domain = 2131886254;
        public static final int lbl_hint_confirm_pwd = 2131886255;
        public static final int lbl_hint_counter = 2131886256;
        public static final int lbl_hint_ddmm = 2131886257;
        public static final int lbl_hint_from_ddmm = 2131886258;
        public static final int lbl_hint_mobile = 2131886259;
        public static final int lbl_hint_name = 2131886260;
        public static final int lbl_hint_new_pwd = 2131886261;
        public static final int lbl_hint_num = 2131886262;
        public static final int lbl_hint_old_pwd = 2131886263;
        public static final int lbl_hint_ticket_num = 2131886264;
        public static final int lbl_hint_to_ddmm = 2131886265;
        public static final int lbl_locale = 2131886266;
        public static final int lbl_other_date = 2131886267;
        public static final int lbl_password = 2131886268;
        public static final int lbl_search_phone = 2131886269;
        public static final int lbl_sms_print = 2131886270;
        public static final int lbl_switch_keyboard = 2131886271;
        public static final int lbl_tag = 2131886272;
        public static final int lbl_username = 2131886273;
        public static final int msg_change_order_type = 2131886309;
        public static final int msg_change_order_type_success = 2131886310;
        public static final int msg_change_print_size = 2131886311;
        public static final int msg_change_print_size_success = 2131886312;
        public static final int msg_clear_activated_user = 2131886313;
        public static final int msg_history_date = 2131886314;
        public static final int msg_history_date_zh = 2131886315;
        public static final int msg_history_inv = 2131886316;
        public static final int msg_history_inv_zh = 2131886317;
        public static final int msg_history_last_ticket = 2131886318;
        public static final int msg_history_last_ticket_zh = 2131886319;
        public static final int msg_history_mso = 2131886320;
        public static final int msg_history_mso_zh = 2131886321;
        public static final int msg_history_multi = 2131886322;
        public static final int msg_history_multi_zh = 2131886323;
        public static final int msg_history_so = 2131886324;
        public static final int msg_history_so_zh = 2131886325;
        public static final int msg_loading = 2131886326;
        public static final int msg_logging_in = 2131886327;
        public static final int msg_no_update_available = 2131886328;
        public static final int msg_order_type_1_eg = 2131886329;
        public static final int msg_order_type_1_txt = 2131886330;
        public static final int msg_order_type_2_eg = 2131886331;
        public static final int msg_order_type_2_txt = 2131886332;
        public static final int msg_order_type_3_eg = 2131886333;
        public static final int msg_order_type_3_txt = 2131886334;
        public static final int msg_order_type_4_eg = 2131886335;
        public static final int msg_order_type_4_txt = 2131886336;
        public static final int msg_order_type_5_eg = 2131886337;
        public static final int msg_order_type_5_txt = 2131886338;
        public static final int msg_order_type_laos_eg = 2131886339;
        public static final int msg_scanning = 2131886340;
        public static final int msg_simple_order_help = 2131886341;
        public static final int msg_sms_success = 2131886342;
        public static final int my_keyboard = 2131886379;
        public static final int next = 2131886382;
        public static final int number_keyboard_en_US = 2131886383;
        public static final int previous = 2131886389;
        public static final int second_fragment_label = 2131886391;
        public static final int title_announcement = 2131886393;
        public static final int title_betting = 2131886394;
        public static final int title_betting_invoice_detail = 2131886395;
        public static final int title_betting_list = 2131886396;
        public static final int title_betting_search = 2131886397;
        public static final int title_change_order_type = 2131886398;
        public static final int title_change_print_size = 2131886399;
        public static final int title_change_pwd = 2131886400;
        public static final int title_counter_picker = 2131886401;
        public static final int title_help = 2131886402;
        public static final int title_history = 2131886403;
        public static final int title_history_check_by = 2131886404;
        public static final int title_history_search = 2131886405;
        public static final int title_invoice_list = 2131886406;
        public static final int title_keyin_password = 2131886407;
        public static final int title_menu = 2131886408;
        public static final int title_new_version_update = 2131886409;
        public static final int title_operation = 2131886410;
        public static final int title_order = 2131886411;
        public static final int title_order_result = 2131886412;
        public static final int title_order_type = 2131886413;
        public static final int title_other_devices = 2131886414;
        public static final int title_paired_devices = 2131886415;
        public static final int title_print_size = 2131886416;
        public static final int title_reset_account = 2131886417;
        public static final int title_result = 2131886418;
        public static final int title_select_device = 2131886419;
        public static final int title_setting = 2131886420;
        public static final int title_user_account = 2131886421;
        public static final int title_winlose = 2131886422;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_HaiwinApp = 2131952148;
        public static final int Theme_HaiwinApp_AppBarOverlay = 2131952149;
        public static final int Theme_HaiwinApp_NoActionBar = 2131952150;
        public static final int Theme_HaiwinApp_PopupOverlay = 2131952151;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;

        private xml() {
        }
    }

    private R() {
    }
}
