package com.welvevia.tt;

/**
 * Holds the view id constants for this package. Each field is a compile-time constant, so Java
 * copies its value into every class that reads it when that class is compiled. A value changed
 * here reaches those classes only after they are recompiled as well; until then a stale copy names
 * a different view or none. Each value packs package, type and entry into one int, high byte
 * first. For example, 2131427333 is 0x7F0B0005: package byte 0x7F, type byte 0x0B, entry 5. All
 * values here lie between 2131427328 (0x7F0B0000) and 2131427848 (0x7F0B0208), so they span
 * entries 0 to 520. Two fields sharing one value could not be told apart by a lookup that matches
 * ids by value.
 */
public final class R$id {
    /**
     * vp_welcome and vp_activity_welcome (2131427520) are separate ids. A lookup finds a view only
     * by the id its own layout declares.
     */
    public static final int vp_welcome = 2131427524;

    /**
     * both through rotate take the consecutive values 2131427334 to 2131427342, which are entries
     * 6 to 14.
     */
    public static final int both = 2131427334;
    public static final int disabled = 2131427335;
    public static final int manualOnly = 2131427336;
    public static final int pullDownFromTop = 2131427337;
    public static final int pullFromEnd = 2131427338;
    public static final int pullFromStart = 2131427339;
    public static final int pullUpFromBottom = 2131427340;
    public static final int flip = 2131427341;
    public static final int rotate = 2131427342;
    /**
     * webview holds entry 5 and sits right after the gridview, scrollview and tag_1 to tag_3
     * block.
     */
    public static final int webview = 2131427333;

    public static final int ll_account_choose_list_item = 2131427343;
    public static final int img_head = 2131427344;
    public static final int tv_account = 2131427345;
    public static final int img_close = 2131427346;

    public static final int add_friend = 2131427347;

    public static final int viewFlipper = 2131427360;
    /**
     * vf_act_channel (2131427356), viewFlipper (2131427360), vf (2131427519), vf_msg, vf_more,
     * vf_zhubo and vf_zhubo_new are all distinct ids, so each flipper is reached only through its
     * own name.
     */
    public static final int vf_act_channel = 2131427356;

    public static final int icon = 2131427618;
    public static final int ll_loading_progress = 2131427420;

    public static final int set_time_layout = 2131427486;
    public static final int set_time_number = 2131427487;

    public static final int et_comment = 2131427757;
    public static final int emoji_widget = 2131427760;
    public static final int tv_unread_num = 2131427446;
    public static final int tv_me = 2131427448;
    public static final int img_recv_msg = 2131427466;
    public static final int tab_line = 2131427698;

    public static final int title = 2131427771;

    public static final int lv_memberlist = 2131427775;
    public static final int tv_member_name = 2131427778;

    public static final int notify_nick = 2131427806;

    public static final int img_zhubo_info = 2131427791;

    public static final int lv_miclist = 2131427783;

    public static final int rl_view_more_menu = 2131427789;

    public static final int tv_singer_flower = 2131427842;
    /**
     * vf_zhubo_new (2131427845) and vf_zhubo (2131427838) are different ids despite the shared
     * stem.
     */
    public static final int vf_zhubo_new = 2131427845;
    public static final int widget_view_pager = 2131427846;
    public static final int viewGroupDot = 2131427847;
    /**
     * viewPager (2131427848) is the highest value in this class and is distinct from vPager
     * (2131427558) and widget_view_pager (2131427846).
     */
    public static final int viewPager = 2131427848;
    /**
     * gridview, scrollview, tag_1, tag_2 and tag_3 hold entries 0 to 4 (2131427328 to 2131427332),
     * the lowest values in the class.
     */
    public static final int gridview = 2131427328;
    public static final int scrollview = 2131427329;
    /**
     * tag_1 to tag_3 can serve as keys for View.setTag(int, Object). That method rejects keys
     * whose high byte is below 0x02, and these keys carry 0x7F.
     */
    public static final int tag_1 = 2131427330;
    public static final int tag_2 = 2131427331;
    public static final int tag_3 = 2131427332;

    public static final int et_me_mood = 2131427456;

    public static final int blank = 2131427684;
    public static final int btn_face = 2131427758;

    public static final int rl_setting_clear = 2131427513;

    public static final int rl_zhubo_info = 2131427790;

    public static final int rl_male = 2131427824;
    public static final int rl_woman = 2131427826;

    public static final int numberitem = 2131427620;
    public static final int fl_inner = 2131427613;
    public static final int tv_num = 2131427611;
    public static final int rl_anim_container = 2131427672;
    public static final int iv_flower2 = 2131427673;
    /**
     * tv_flower_1 to tv_flower_999 take 2131427674 to 2131427678 in ascending suffix order. The
     * suffix is only part of the name and is not stored in the value.
     */
    public static final int tv_flower_1 = 2131427674;
    public static final int tv_flower_99 = 2131427675;
    public static final int tv_flower_365 = 2131427676;
    public static final int tv_flower_520 = 2131427677;
    public static final int tv_flower_999 = 2131427678;
    public static final int img_stage_left = 2131427680;
    public static final int img_stage_right = 2131427682;
    public static final int fl_channel_land = 2131427683;
    public static final int fl_land = 2131427685;
    public static final int ll_channel_land_right = 2131427686;
    public static final int img_suoxiao = 2131427687;
    public static final int btn_flower = 2131427688;
    public static final int tv_flower_cd_num = 2131427689;
    public static final int tv_warning = 2131427501;

    public static final int btn_next_step = 2131427518;

    /**
     * ll_online, img_state_online, ll_offline and img_state_offline (declared far below) are the
     * consecutive values 2131427459 to 2131427462.
     */
    public static final int ll_online = 2131427459;
    public static final int img_state_online = 2131427460;

    public static final int ll_offline = 2131427461;

    public static final int tv_name = 2131427731;

    public static final int img_emoji_icon = 2131427722;

    public static final int et_account = 2131427766;

    /**
     * et_pwd (2131427767), EdtPassword (2131427431) and edt_pwd (2131427835) are three separate
     * ids. Code must use the one that its layout declares.
     */
    public static final int et_pwd = 2131427767;

    /**
     * btn_cancel (2131427769) is one above btn_ok (2131427768). The order of declarations here
     * says nothing about the order of values.
     */
    public static final int btn_cancel = 2131427769;
    public static final int btn_ok = 2131427768;

    public static final int btn_give = 2131427728;

    public static final int tv_num_select = 2131427764;

    public static final int btn_gift = 2131427762;
    public static final int tv_give = 2131427765;

    public static final int btn_pre = 2131427812;

    public static final int fragment_container = 2131427441;

    public static final int tv_price = 2131427732;

    public static final int balance_layout = 2131427493;

    public static final int btn_send = 2131427759;

    public static final int tv_userid = 2131427411;

    /**
     * EdtAccount, EdtNotice and EdtPassword begin with a capital letter. Java names are
     * case-sensitive, so these stay distinct from the lowercase names such as account and
     * et_account, each of which has its own value.
     */
    public static final int EdtAccount = 2131427426;
    public static final int EdtNotice = 2131427804;
    public static final int EdtPassword = 2131427431;
    public static final int account = 2131427369;
    public static final int account_container = 2131427422;
    public static final int account_icon = 2131427424;
    public static final int account_str = 2131427368;
    public static final int addFlock_search = 2131427352;
    public static final int add_flock = 2131427350;
    public static final int add_or_delete_friend = 2131427578;
    public static final int addfriend_search = 2131427349;
    public static final int balance_t = 2131427496;
    public static final int balance_t_str = 2131427495;
    public static final int balance_t_suffix = 2131427497;
    public static final int btn_add_friend = 2131427583;
    public static final int btn_ask_cancel = 2131427540;
    public static final int btn_ask_ok = 2131427541;
    public static final int btn_attention = 2131427719;
    public static final int btn_back = 2131427357;
    public static final int btn_bottom_add = 2131427402;
    public static final int btn_count = 2131427727;
    public static final int btn_dialog_select_first = 2131427548;
    public static final int btn_dialog_select_second = 2131427549;
    public static final int btn_dialog_select_third = 2131427550;
    public static final int btn_exit_account = 2131427463;
    public static final int btn_finish = 2131427502;
    public static final int btn_full_screen = 2131427708;
    public static final int btn_ignore_cancel = 2131427752;
    public static final int btn_ignore_ok = 2131427753;
    public static final int btn_input_cancel = 2131427543;
    public static final int btn_input_ok = 2131427544;
    public static final int btn_left = 2131427554;
    public static final int btn_login = 2131427437;
    public static final int btn_more = 2131427713;
    public static final int btn_next = 2131427504;
    public static final int btn_open_vip = 2131427499;
    public static final int btn_page_view_action = 2131427606;
    public static final int btn_right = 2131427555;
    public static final int btn_search = 2131427358;
    public static final int btn_title2 = 2131427774;
    public static final int btn_title3 = 2131427833;
    public static final int btn_title_left = 2131427772;
    public static final int btn_title_logol = 2131427773;
    public static final int btn_verify_cancel = 2131427836;
    public static final int btn_verify_ok = 2131427837;
    public static final int btn_voice = 2131427756;
    public static final int buy_time_hint = 2131427485;
    public static final int center_list = 2131427427;
    public static final int channel_bottom_input_view = 2131427701;
    public static final int chat_to = 2131427704;
    public static final int chat_to_somebody_layout = 2131427702;
    public static final int choose_account_icon = 2131427425;
    public static final int custom_pay_edit = 2131427383;
    public static final int custom_pay_layout = 2131427380;
    public static final int edit_account_parent = 2131427423;
    public static final int edt_addflock = 2131427351;
    public static final int edt_addfriend = 2131427348;
    public static final int edt_input = 2131427542;
    public static final int edt_pwd = 2131427835;
    public static final int edt_search = 2131427359;
    public static final int elv_channel = 2131427521;
    public static final int et_input_sms_verify_code = 2131427516;
    public static final int et_phone_num = 2131427503;
    public static final int et_set_pw = 2131427500;
    public static final int exchange = 2131427388;
    public static final int exchange_TCoins = 2131427389;
    public static final int exchange_layout = 2131427385;
    public static final int exchange_str = 2131427387;
    /**
     * fb_reply_item_view_line (2131427654) and fb_reply_item_view_tag (2131427653) differ from
     * umeng_fb_reply_item_view_line (2131427648) and umeng_fb_reply_item_view_tag (2131427647).
     * Swapping the two pairs would target other views.
     */
    public static final int fb_reply_item_view_line = 2131427654;
    public static final int fb_reply_item_view_tag = 2131427653;
    public static final int fill_money_hint = 2131427376;
    public static final int fill_money_hint1 = 2131427377;
    public static final int fill_money_number_item_root = 2131427619;
    public static final int fill_money_other_money = 2131427382;
    public static final int fill_money_root = 2131427363;
    public static final int fill_money_title = 2131427365;
    public static final int fill_money_yuan = 2131427384;
    public static final int fill_my_vip_title = 2131427471;
    public static final int fill_type = 2131427397;
    public static final int fill_type_layout = 2131427395;
    public static final int find_pw = 2131427435;
    public static final int fl_head = 2131427560;
    public static final int fl_portrait = 2131427706;
    public static final int fm_member_info = 2131427464;
    public static final int guestlogin_btn = 2131427440;
    public static final int icon_user_head = 2131427419;
    public static final int img_all_add = 2131427404;
    public static final int img_arrow = 2131427381;
    /**
     * img_arrow and img_arrow1 to img_arrow6 are seven separate ids. Their numeric suffixes do not
     * follow value order; img_arrow (2131427381) lies between img_arrow3 and img_arrow4.
     */
    public static final int img_arrow1 = 2131427367;
    public static final int img_arrow2 = 2131427370;
    public static final int img_arrow3 = 2131427375;
    public static final int img_arrow4 = 2131427386;
    public static final int img_arrow5 = 2131427396;
    public static final int img_arrow6 = 2131427494;
    public static final int img_change_rank = 2131427816;
    public static final int img_channel_left = 2131427679;
    public static final int img_channel_right = 2131427681;
    public static final int img_close_act = 2131427417;
    public static final int img_collect = 2131427780;
    public static final int img_comment = 2131427794;
    public static final int img_face = 2131427746;
    public static final int img_flg = 2131427720;
    public static final int img_gift = 2131427610;
    public static final int img_give_gift_history = 2131427797;
    public static final int img_group = 2131427593;
    public static final int img_item_icon = 2131427534;
    public static final int img_left = 2131427526;
    public static final int img_line = 2131427781;
    public static final int img_loading = 2131427545;
    public static final int img_me_head = 2131427451;
    public static final int img_mic_icon = 2131427715;
    public static final int img_mid = 2131427529;
    public static final int img_msg_moves = 2131427470;
    public static final int img_msg_voice = 2131427468;
    public static final int img_private_chat = 2131427782;
    public static final int img_refuse_add = 2131427408;
    public static final int img_right = 2131427532;
    public static final int img_select = 2131427699;
    public static final int img_sex_male = 2131427825;
    public static final int img_sex_none = 2131427829;
    public static final int img_sex_woman = 2131427827;
    public static final int img_state = 2131427438;
    public static final int img_state_offline = 2131427462;
    public static final int img_tag = 2131427777;
    public static final int img_userhead = 2131427589;
    public static final int img_userhead_right = 2131427591;
    public static final int img_verify_add = 2131427406;
    public static final int img_vip = 2131427562;
    public static final int img_wealth = 2131427779;
    public static final int item_divider = 2131427428;
    public static final int iv_free = 2131427733;
    public static final int iv_icon = 2131427729;
    public static final int iv_info_face = 2131427573;
    public static final int iv_item_icon = 2131427599;
    public static final int iv_page_header = 2131427604;
    public static final int iv_page_image = 2131427605;
    public static final int iv_pic = 2131427747;
    public static final int iv_play_state = 2131427748;
    public static final int layout_dialog_select_btn = 2131427547;
    public static final int layout_page_view = 2131427603;
    public static final int left_bt = 2131427622;
    public static final int left_money = 2131427372;
    public static final int left_money_T_coins_unit = 2131427373;
    public static final int level_current = 2131427481;
    public static final int level_next = 2131427483;
    public static final int line = 2131427584;
    public static final int ll_bottom = 2131427714;
    public static final int ll_buttons = 2131427434;
    public static final int ll_chat_user_choose_list_item = 2131427537;
    public static final int ll_count = 2131427734;
    public static final int ll_dot = 2131427725;
    public static final int ll_extra = 2131427390;
    public static final int ll_follow = 2131427556;
    public static final int ll_friend_list = 2131427723;
    public static final int ll_gift = 2131427763;
    public static final int ll_gongliao = 2131427742;
    public static final int ll_group_list = 2131427744;
    public static final int ll_group_name = 2131427398;
    public static final int ll_home_menu = 2131427691;
    public static final int ll_im_root_input = 2131427754;
    public static final int ll_info_level = 2131427577;
    public static final int ll_input_container = 2131427755;
    public static final int ll_level = 2131427413;
    public static final int ll_memberlist_item = 2131427776;
    public static final int ll_metal = 2131427563;
    public static final int ll_mic_list = 2131427784;
    public static final int ll_mood = 2131427455;
    public static final int ll_msg_list = 2131427522;
    public static final int ll_msg_tab = 2131427579;
    public static final int ll_nickname = 2131427452;
    public static final int ll_present_gift_history = 2131427809;
    public static final int ll_rank = 2131427813;
    public static final int ll_rank_item = 2131427817;
    public static final int ll_recently_list = 2131427820;
    public static final int ll_recommendlist = 2131427823;
    public static final int ll_root_input = 2131427761;
    public static final int ll_sex = 2131427457;
    public static final int ll_siliao = 2131427830;
    public static final int ll_task = 2131427832;
    public static final int ll_top = 2131427709;
    public static final int ll_userid = 2131427453;
    public static final int ll_zhubo = 2131427839;
    public static final int login_container = 2131427421;
    public static final int login_title = 2131427418;
    public static final int lv_accountlist = 2131427770;
    public static final int lv_attention_list = 2131427353;
    public static final int lv_channellist = 2131427557;
    public static final int lv_chat = 2131427362;
    public static final int lv_chatuser_select = 2131427721;
    public static final int lv_friendlist = 2131427724;
    public static final int lv_gift_history = 2131427810;
    public static final int lv_gongliao = 2131427743;
    public static final int lv_grouplist = 2131427745;
    public static final int lv_guildlist = 2131427409;
    public static final int lv_mechannellist = 2131427449;
    public static final int lv_msglist = 2131427799;
    public static final int lv_rank = 2131427815;
    public static final int lv_recentlylist = 2131427821;
    public static final int lv_search = 2131427361;
    public static final int lv_siliao = 2131427831;
    public static final int lv_sysmsglist = 2131427523;
    public static final int money_str = 2131427371;
    public static final int need_pay_t = 2131427491;
    public static final int need_pay_t_layout = 2131427489;
    public static final int need_pay_t_str = 2131427490;
    public static final int need_pay_t_suffix = 2131427492;
    public static final int notify_content = 2131427808;
    public static final int notify_icon = 2131427805;
    public static final int notify_time = 2131427807;
    public static final int password_container = 2131427429;
    public static final int password_icon = 2131427430;
    public static final int pb_time_left = 2131427730;
    public static final int pull_refresh_grid = 2131427587;
    public static final int pull_to_refresh_image = 2131427614;
    public static final int pull_to_refresh_progress = 2131427615;
    public static final int pull_to_refresh_sub_text = 2131427617;
    public static final int pull_to_refresh_text = 2131427616;
    public static final int register_agree = 2131427505;
    public static final int register_btn = 2131427439;
    public static final int right_bt = 2131427624;
    public static final int right_bt_text = 2131427625;
    public static final int rl_all_add = 2131427403;
    public static final int rl_comment = 2131427793;
    public static final int rl_give_gift_history = 2131427796;
    public static final int rl_group_item = 2131427592;
    public static final int rl_head = 2131427559;
    public static final int rl_left = 2131427525;
    public static final int rl_live = 2131427442;
    public static final int rl_login = 2131427436;
    public static final int rl_me = 2131427447;
    public static final int rl_me_head = 2131427450;
    public static final int rl_message = 2131427444;
    public static final int rl_mid = 2131427528;
    public static final int rl_msg_moves = 2131427469;
    public static final int rl_msg_voice = 2131427467;
    public static final int rl_none = 2131427828;
    public static final int rl_notice = 2131427800;
    public static final int rl_recharge = 2131427568;
    public static final int rl_recv_msg = 2131427465;
    public static final int rl_refuse_add = 2131427407;
    public static final int rl_right = 2131427531;
    public static final int rl_setting_friend = 2131427508;
    public static final int rl_setting_msg = 2131427506;
    public static final int rl_setting_version = 2131427510;
    public static final int rl_top = 2131427690;
    public static final int rl_verify_add = 2131427405;
    public static final int room_tab_private_msg_dot = 2131427694;
    public static final int root = 2131427355;
    public static final int separate_line = 2131427374;
    public static final int separate_line1 = 2131427394;
    public static final int set_money_layout = 2131427378;
    public static final int set_money_number_fillmoney = 2131427379;
    public static final int text = 2131427607;
    public static final int textView1 = 2131427751;
    public static final int tip_group = 2131427432;
    public static final int tip_pass = 2131427433;
    public static final int title_bar = 2131427621;
    public static final int top_view = 2131427364;
    public static final int tt_title_bar_separate_line = 2131427626;
    public static final int tt_title_text = 2131427623;
    public static final int tv_anchor_name = 2131427750;
    public static final int tv_anim = 2131427596;
    public static final int tv_ask_tips = 2131427539;
    public static final int tv_channel_count = 2131427712;
    public static final int tv_channel_id = 2131427711;
    public static final int tv_channel_num = 2131427749;
    public static final int tv_charge_now = 2131427498;
    public static final int tv_chatcontent = 2131427590;
    public static final int tv_comment = 2131427795;
    /**
     * tv_count_1 through tv_count_1314 take 2131427735 to 2131427741 in ascending suffix order (1,
     * 10, 30, 66, 188, 520, 1314). The declarations list them in text order instead, with 1314
     * before 188.
     */
    public static final int tv_count_1 = 2131427735;
    public static final int tv_count_10 = 2131427736;
    public static final int tv_count_1314 = 2131427741;
    public static final int tv_count_188 = 2131427739;
    public static final int tv_count_30 = 2131427737;
    public static final int tv_count_520 = 2131427740;
    public static final int tv_count_66 = 2131427738;
    public static final int tv_dialog_content = 2131427552;
    public static final int tv_dialog_title = 2131427551;
    public static final int tv_extr_present = 2131427488;
    public static final int tv_extra = 2131427392;
    public static final int tv_extra_1 = 2131427391;
    public static final int tv_extra_3 = 2131427393;
    public static final int tv_give_gift_history = 2131427798;
    public static final int tv_gongliao = 2131427692;
    public static final int tv_group_creater = 2131427401;
    public static final int tv_group_id = 2131427400;
    public static final int tv_group_name = 2131427399;
    public static final int tv_group_num = 2131427594;
    public static final int tv_info_mood = 2131427576;
    public static final int tv_info_nick = 2131427574;
    public static final int tv_info_uid = 2131427575;
    public static final int tv_item_agreen = 2131427600;
    public static final int tv_item_id = 2131427536;
    public static final int tv_item_name = 2131427535;
    public static final int tv_item_reject = 2131427602;
    public static final int tv_item_text = 2131427601;
    public static final int tv_item_time = 2131427598;
    public static final int tv_item_title = 2131427597;
    public static final int tv_left = 2131427527;
    public static final int tv_live = 2131427443;
    public static final int tv_me_attend = 2131427564;
    public static final int tv_me_channel = 2131427565;
    public static final int tv_me_chongzhi = 2131427569;
    public static final int tv_me_coins = 2131427414;
    public static final int tv_me_collection = 2131427566;
    public static final int tv_me_flower = 2131427415;
    public static final int tv_me_history = 2131427567;
    public static final int tv_me_id = 2131427454;
    public static final int tv_me_nickname = 2131427412;
    public static final int tv_me_points = 2131427416;
    public static final int tv_me_sex = 2131427458;
    public static final int tv_member = 2131427696;
    public static final int tv_message = 2131427445;
    public static final int tv_mic_flower = 2131427717;
    public static final int tv_mic_name = 2131427716;
    public static final int tv_mic_rank = 2131427785;
    public static final int tv_mic_time = 2131427718;
    public static final int tv_mid = 2131427530;
    public static final int tv_mood = 2131427595;
    public static final int tv_more = 2131427697;
    public static final int tv_more_exit = 2131427788;
    public static final int tv_more_fav = 2131427786;
    public static final int tv_more_sub = 2131427787;
    public static final int tv_msg = 2131427546;
    public static final int tv_my_vip = 2131427571;
    public static final int tv_nickname = 2131427561;
    public static final int tv_no_attention = 2131427354;
    public static final int tv_no_logon = 2131427410;
    public static final int tv_page = 2131427811;
    public static final int tv_performer_name = 2131427612;
    public static final int tv_phonenum = 2131427515;
    public static final int tv_rank = 2131427695;
    public static final int tv_rank_consume = 2131427819;
    public static final int tv_rank_name = 2131427814;
    public static final int tv_rank_num = 2131427818;
    public static final int tv_right = 2131427533;
    public static final int tv_sendtime_left = 2131427588;
    public static final int tv_setting = 2131427572;
    public static final int tv_setting_clear = 2131427514;
    public static final int tv_setting_friend = 2131427509;
    public static final int tv_setting_msg = 2131427507;
    public static final int tv_setting_version = 2131427511;
    public static final int tv_siliao = 2131427693;
    public static final int tv_singer_growth = 2131427843;
    public static final int tv_singer_growth_need = 2131427844;
    public static final int tv_singer_leve = 2131427840;
    public static final int tv_singer_level_present = 2131427841;
    public static final int tv_sns_resend = 2131427517;
    public static final int tv_tab_left = 2131427580;
    public static final int tv_tab_mid = 2131427581;
    public static final int tv_tab_right = 2131427582;
    public static final int tv_tcoin = 2131427726;
    public static final int tv_tdou = 2131427570;
    public static final int tv_time = 2131427822;
    public static final int tv_time1 = 2131427608;
    public static final int tv_time2 = 2131427609;
    public static final int tv_title = 2131427710;
    public static final int tv_toast_msg = 2131427834;
    public static final int tv_type = 2131427484;
    public static final int tv_username = 2131427538;
    public static final int tv_version = 2131427512;
    public static final int tv_zhubo_info = 2131427792;
    public static final int tx_cancel = 2131427802;
    public static final int tx_edit = 2131427801;
    public static final int tx_save = 2131427803;
    public static final int txt_talk = 2131427705;
    public static final int txt_to = 2131427703;
    /**
     * The umeng_ ids lie within 2131427628 to 2131427671. fb_reply_item_view_tag and
     * fb_reply_item_view_line also fall inside that range, so the prefix, not the value, separates
     * the groups.
     */
    public static final int umeng_common_icon_view = 2131427628;
    public static final int umeng_common_notification = 2131427632;
    public static final int umeng_common_notification_controller = 2131427629;
    public static final int umeng_common_progress_bar = 2131427635;
    public static final int umeng_common_progress_text = 2131427634;
    public static final int umeng_common_rich_notification_cancel = 2131427631;
    public static final int umeng_common_rich_notification_continue = 2131427630;
    public static final int umeng_common_title = 2131427633;
    public static final int umeng_fb_action_collapse = 2131427642;
    public static final int umeng_fb_audio_dialog_count_down_tag_tv = 2131427640;
    public static final int umeng_fb_audio_dialog_count_down_tv = 2131427638;
    public static final int umeng_fb_audio_dialog_count_tv = 2131427639;
    public static final int umeng_fb_audio_dialog_layout = 2131427637;
    public static final int umeng_fb_contact_spinner = 2131427649;
    public static final int umeng_fb_contact_title = 2131427641;
    public static final int umeng_fb_container = 2131427636;
    public static final int umeng_fb_keyboard_tag_btn = 2131427655;
    public static final int umeng_fb_record_btn = 2131427656;
    public static final int umeng_fb_record_tag_btn = 2131427652;
    public static final int umeng_fb_reply_audio_duration = 2131427660;
    public static final int umeng_fb_reply_audio_layout = 2131427658;
    public static final int umeng_fb_reply_audio_play_anim = 2131427659;
    public static final int umeng_fb_reply_content = 2131427663;
    public static final int umeng_fb_reply_content_layout = 2131427657;
    public static final int umeng_fb_reply_date = 2131427661;
    public static final int umeng_fb_reply_item_view_line = 2131427648;
    public static final int umeng_fb_reply_item_view_tag = 2131427647;
    public static final int umeng_fb_reply_list = 2131427646;
    public static final int umeng_fb_resend = 2131427662;
    public static final int umeng_fb_send_btn = 2131427650;
    public static final int umeng_fb_send_content = 2131427651;
    public static final int umeng_fb_send_layout = 2131427644;
    public static final int umeng_fb_spinnerTarget = 2131427643;
    public static final int umeng_fb_swipe_container = 2131427645;
    public static final int umeng_fb_welcome_info = 2131427664;
    public static final int umeng_update_content = 2131427667;
    public static final int umeng_update_id_cancel = 2131427670;
    public static final int umeng_update_id_check = 2131427668;
    public static final int umeng_update_id_close = 2131427666;
    public static final int umeng_update_id_ignore = 2131427671;
    public static final int umeng_update_id_ok = 2131427669;
    public static final int umeng_update_wifi_indicator = 2131427665;
    public static final int userinfo_layout = 2131427366;
    public static final int vPager = 2131427558;
    public static final int vf = 2131427519;
    public static final int vf_more = 2131427586;
    public static final int vf_msg = 2131427585;
    public static final int vf_zhubo = 2131427838;
    public static final int video_widget = 2131427707;
    public static final int view_h_divider = 2131427553;
    public static final int view_space = 2131427700;
    public static final int vip_left = 2131427479;
    public static final int vip_left_layout = 2131427477;
    public static final int vip_left_str = 2131427478;
    public static final int vip_left_suffix = 2131427480;
    public static final int vip_load_ProgressBar = 2131427482;
    public static final int vip_logo = 2131427472;
    public static final int vip_number_item_root = 2131427627;
    /**
     * vp_activity_welcome (2131427520) is four below vp_welcome (2131427524), declared at the top
     * of the class.
     */
    public static final int vp_activity_welcome = 2131427520;
    /**
     * year_vip_left_layout, year_vip_left_str, year_vip_left and year_vip_left_suffix run
     * 2131427473 to 2131427476. vip_left_layout through vip_left_suffix follow at 2131427477 to
     * 2131427480 in the same order.
     */
    public static final int year_vip_left = 2131427475;
    public static final int year_vip_left_layout = 2131427473;
    public static final int year_vip_left_str = 2131427474;
    public static final int year_vip_left_suffix = 2131427476;
}
