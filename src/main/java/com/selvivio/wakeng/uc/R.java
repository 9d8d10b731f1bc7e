package com.selvivio.wakeng.uc;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }

    public static final class color {
        public static final int AppBackgroundColor = 2130968590;
        public static final int BgColor = 2130968596;
        public static final int TextColorBlack = 2130968591;
        public static final int TextColorBlue = 2130968593;
        public static final int TextColorGray = 2130968594;
        public static final int TextColorRed = 2130968595;
        public static final int TextColorWhite = 2130968592;
        public static final int black = 2130968577;
        public static final int bookshelf_bg = 2130968578;
        public static final int gray = 2130968585;
        public static final int keyword = 2130968580;
        public static final int line = 2130968579;
        public static final int rank_click_color = 2130968581;
        public static final int rank_primitive_color = 2130968582;
        public static final int red = 2130968586;
        public static final int tab_click_color = 2130968583;
        public static final int tab_primitive_color = 2130968584;
        public static final int title = 2130968588;
        public static final int version_name_color = 2130968587;
        public static final int version_name_color_old = 2130968589;
        public static final int white = 2130968576;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131034112;
        public static final int activity_vertical_margin = 2131034113;
    }

    public static final class drawable {
        public static final int background_gengxin = 2130837504;
        public static final int button_gengxin_down = 2130837505;
        public static final int button_gengxin_usual = 2130837506;
        public static final int button_quxiao_down = 2130837507;
        public static final int button_quxiao_usual = 2130837508;
        public static final int ddz_jindutiao = 2130837509;
        public static final int ddz_update_cancel = 2130837510;
        public static final int ddz_update_ok = 2130837511;
        public static final int doudizhu_update_bar = 2130837512;
        public static final int ic_action_search = 2130837513;
        public static final int icon = 2130837514;
        public static final int iconuc = 2130837515;
        public static final int info = 2130837516;
        public static final int infoicon = 2130837517;
        public static final int jindutiao = 2130837518;
        public static final int jindutiao_beijin = 2130837519;
        public static final int line = 2130837520;
        public static final int line3 = 2130837521;
        public static final int ssdk_auth_title_back = 2130837522;
        public static final int ssdk_back_arr = 2130837523;
        public static final int ssdk_logo = 2130837524;
        public static final int ssdk_title_div = 2130837525;
        public static final int title_bg = 2130837526;
        public static final int title_logo = 2130837527;
    }

    public static final class id {
        public static final int AlipayTitle = 2131230720;
        public static final int AlipayTitleIcon = 2131230721;
        public static final int AlipayTitleItemName = 2131230722;
        public static final int DetailInfoItemCanvas = 2131230733;
        public static final int ProductListView = 2131230738;
        public static final int body = 2131230737;
        public static final int cannelBt = 2131230730;
        public static final int icon = 2131230734;
        public static final int newVersion = 2131230725;
        public static final int newVersionInfo = 2131230729;
        public static final int oldVersionInfo = 2131230728;
        public static final int panel_container = 2131230723;
        public static final int price = 2131230736;
        public static final int subject = 2131230735;
        public static final int suguest = 2131230732;
        public static final int sureBt = 2131230731;
        public static final int title = 2131230724;
        public static final int updateMsg = 2131230726;
        public static final int upprogress = 2131230727;
    }

    public static final class layout {
        public static final int alipay_title_320_480 = 2130903040;
        public static final int ddz_update_progress_dialog = 2130903041;
        public static final int product_item = 2130903042;
        public static final int remote_service_binding = 2130903043;
    }

    public static final class string {
        public static final int Cancel = 2131099719;
        public static final int Competitionshare_screenprint_pic = 2131099704;
        public static final int Ensure = 2131099718;
        public static final int activity_remote_service_binding = 2131099705;
        public static final int app_name = 2131099680;
        public static final int base64EncodedPublicKey = 2131099683;
        public static final int billing_service_unavailable = 2131099722;
        public static final int bodyHint = 2131099711;
        public static final int buy_can = 2131099687;
        public static final int buy_fai = 2131099688;
        public static final int buy_suc = 2131099686;
        public static final int charsetHint = 2131099714;
        public static final int check_sign_failed = 2131099720;
        public static final int configClientId = 2131099681;
        public static final int configReceiverEmail = 2131099682;
        public static final int confirm_install = 2131099717;
        public static final int confirm_install_hint = 2131099716;
        public static final int douban = 2131099667;
        public static final int dropbox = 2131099677;
        public static final int email = 2131099662;
        public static final int evernote = 2131099669;
        public static final int exception_setting_up = 2131099723;
        public static final int facebook = 2131099658;
        public static final int flickr = 2131099675;
        public static final int foursquare = 2131099672;
        public static final int google_plus_client_inavailable = 2131099652;
        public static final int googleplus = 2131099671;
        public static final int instagram = 2131099679;
        public static final int instagram_client_inavailable = 2131099655;
        public static final int kaixin = 2131099661;
        public static final int linkedin = 2131099670;
        public static final int neteasemicroblog = 2131099666;
        public static final int not_support = 2131099724;
        public static final int notify_urlHint = 2131099713;
        public static final int noupdate_tip = 2131099696;
        public static final int out_trade_noHint = 2131099709;
        public static final int partnerHint = 2131099707;
        public static final int pinterest = 2131099674;
        public static final int pinterest_client_inavailable = 2131099654;
        public static final int purchases_dialog_title = 2131099721;
        public static final int qq = 2131099673;
        public static final int qq_client_inavailable = 2131099653;
        public static final int remote_call_failed = 2131099706;
        public static final int renren = 2131099660;
        public static final int rsaAlipayPublic = 2131099685;
        public static final int rsaPrivate = 2131099684;
        public static final int sellerHint = 2131099708;
        public static final int share_screenprint_pic = 2131099703;
        public static final int shortmessage = 2131099663;
        public static final int signTypeHint = 2131099715;
        public static final int sohumicroblog = 2131099664;
        public static final int sohusuishenkan = 2131099665;
        public static final int str_current_version = 2131099698;
        public static final int str_new_version = 2131099699;
        public static final int subjectHint = 2131099710;
        public static final int suguest = 2131099702;
        public static final int title = 2131099701;
        public static final int total_feeHint = 2131099712;
        public static final int tumblr = 2131099676;
        public static final int twitter = 2131099659;
        public static final int update_error = 2131099700;
        public static final int update_new_version = 2131099697;
        public static final int vkontakte = 2131099678;
        public static final int website = 2131099649;
        public static final int wechat = 2131099656;
        public static final int wechat_client_inavailable = 2131099651;
        public static final int wechatmoments = 2131099657;
        public static final int weibo_oauth_regiseter = 2131099648;
        public static final int weibo_upload_content = 2131099650;
        public static final int youdao = 2131099668;
        public static final int z2r_about_version = 2131099695;
        public static final int z2r_channelNo = 2131099694;
        public static final int z2r_productId = 2131099692;
        public static final int z2r_product_host = 2131099689;
        public static final int z2r_updata_info = 2131099690;
        public static final int z2r_update_name = 2131099691;
        public static final int z2r_versonFlag = 2131099693;
    }

    public static final class style {
        public static final int updateDialog = 2131165184;
    }
}
