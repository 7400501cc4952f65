// Stand-in for the generated R class of the Tinkoff acquiring SDK (not served here), in the form of the
// tree's other R classes. The ids sit in a range of their own (entries 0x5000 and up) so that they
// clash with no id of com.briletec.artquiz.R; no resources stand behind them, except the fields
// that name a served library's resource, which take that library's id.
package ru.tinkoff.acquiring.sdk;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int AcqKassaShimmer = 2131447808;
        public static final int AcqOrderOtherMethod1Icon = 2131447809;
        public static final int AcqOrderOtherMethod1SubTitle = 2131447810;
        public static final int AcqOrderOtherMethod1Title = 2131447811;
        public static final int AcqOrderOtherMethod2Icon = 2131447812;
        public static final int AcqOrderOtherMethod2SubTitle = 2131447813;
        public static final int AcqOrderOtherMethod2Title = 2131447814;
        public static final int AcqOrderOtherMethods = 2131447815;
        public static final int AcqOrderPrimary = 2131447816;
        public static final int AcqOrderSumm = 2131447817;
        public static final int AcqOrderTitle = 2131447818;
        public static final int acq_3ds_wv = 2131447819;
        public static final int acq_activity_background_layout = 2131447820;
        public static final int acq_activity_fl_container = 2131447821;
        public static final int acq_add_card = 2131447822;
        public static final int acq_add_new_card = 2131447823;
        public static final int acq_another_card = 2131447824;
        public static final int acq_attach_btn_attach = 2131447825;
        public static final int acq_bank_list_content = 2131447826;
        public static final int acq_bank_list_item_logo = 2131447827;
        public static final int acq_bank_list_item_name = 2131447828;
        public static final int acq_bank_list_shimmer = 2131447829;
        public static final int acq_bank_list_stub = 2131447830;
        public static final int acq_bottom_container = 2131447831;
        public static final int acq_button_cancel = 2131447832;
        public static final int acq_button_choose_another_method = 2131447833;
        public static final int acq_button_details = 2131447834;
        public static final int acq_button_fps_logo_en = 2131447835;
        public static final int acq_button_fps_logo_with_text = 2131447836;
        public static final int acq_button_ok = 2131447837;
        public static final int acq_card_change = 2131447838;
        public static final int acq_card_choosen_item = 2131447839;
        public static final int acq_card_choosen_item_logo = 2131447840;
        public static final int acq_card_list = 2131447841;
        public static final int acq_card_list_base = 2131447842;
        public static final int acq_card_list_content = 2131447843;
        public static final int acq_card_list_item_choose = 2131447844;
        public static final int acq_card_list_item_delete = 2131447845;
        public static final int acq_card_list_item_logo = 2131447846;
        public static final int acq_card_list_item_masked_name = 2131447847;
        public static final int acq_card_list_shimmer = 2131447848;
        public static final int acq_card_list_stub = 2131447849;
        public static final int acq_card_list_view = 2131447850;
        public static final int acq_chosen_card = 2131447851;
        public static final int acq_commonsheet_processing_subtitle = 2131447852;
        public static final int acq_commonsheet_processing_title = 2131447853;
        public static final int acq_commonsheet_subtitle_text = 2131447854;
        public static final int acq_commonsheet_title_img = 2131447855;
        public static final int acq_commonsheet_title_text = 2131447856;
        public static final int acq_content = 2131447857;
        public static final int acq_delete_card = 2131447858;
        public static final int acq_edit_card = 2131447859;
        public static final int acq_error_btn_try_again = 2131447860;
        public static final int acq_error_tv_message = 2131447861;
        public static final int acq_fragment_payment_failure = 2131447862;
        public static final int acq_fragment_payment_progress = 2131447863;
        public static final int acq_fragment_payment_success = 2131447864;
        public static final int acq_item_sbp_bank_checkmark = 2131447865;
        public static final int acq_item_sbp_bank_logo = 2131447866;
        public static final int acq_item_sbp_bank_number = 2131447867;
        public static final int acq_loop_btn_check = 2131447868;
        public static final int acq_loop_et_amount = 2131447869;
        public static final int acq_loop_tv_title = 2131447870;
        public static final int acq_main_card_pay = 2131447871;
        public static final int acq_main_form_amount = 2131447872;
        public static final int acq_main_form_content = 2131447873;
        public static final int acq_main_form_description = 2131447874;
        public static final int acq_main_form_flipper = 2131447875;
        public static final int acq_main_form_loader = 2131447876;
        public static final int acq_main_form_primary_button = 2131447877;
        public static final int acq_main_form_secondary_button = 2131447878;
        public static final int acq_main_form_sheet = 2131447879;
        public static final int acq_main_from_error_stub = 2131447880;
        public static final int acq_mir_pay_form_sheet = 2131447881;
        public static final int acq_nfc_btn_close = 2131447882;
        public static final int acq_nfc_tv_description = 2131447883;
        public static final int acq_pay_btn = 2131447884;
        public static final int acq_payment_fps_text = 2131447885;
        public static final int acq_payment_fps_text_fps = 2131447886;
        public static final int acq_payment_status = 2131447887;
        public static final int acq_payment_status_form_icon = 2131447888;
        public static final int acq_payment_status_form_main_button = 2131447889;
        public static final int acq_payment_status_form_second_button = 2131447890;
        public static final int acq_payment_status_form_subtitle = 2131447891;
        public static final int acq_payment_status_form_title = 2131447892;
        public static final int acq_payment_status_formm_progress = 2131447893;
        public static final int acq_primary_button_image = 2131447894;
        public static final int acq_primary_button_text = 2131447895;
        public static final int acq_progressbar = 2131447896;
        public static final int acq_qr_parent = 2131447897;
        public static final int acq_qr_share = 2131447898;
        public static final int acq_qr_tv_amount = 2131447899;
        public static final int acq_qr_tv_amount_label = 2131447900;
        public static final int acq_qr_tv_order_description = 2131447901;
        public static final int acq_qr_tv_order_title = 2131447902;
        public static final int acq_recurrent_form_pay = 2131447903;
        public static final int acq_recurrent_form_pay_container = 2131447904;
        public static final int acq_recurrent_form_sheet = 2131447905;
        public static final int acq_select_card_title = 2131447906;
        public static final int acq_send_receipt_switch = 2131447907;
        public static final int acq_snackbar_container = 2131447908;
        public static final int acq_snackbar_icon = 2131447909;
        public static final int acq_snackbar_progress_bar = 2131447910;
        public static final int acq_snackbar_text = 2131447911;
        public static final int acq_static_qr_tv = 2131447912;
        public static final int acq_static_qr_wv = 2131447913;
        public static final int acq_stub_img = 2131447914;
        public static final int acq_stub_retry_button = 2131447915;
        public static final int acq_stub_retry_description = 2131447916;
        public static final int acq_stub_subtitle = 2131447917;
        public static final int acq_stub_title = 2131447918;
        public static final int acq_toolbar = 2131447919;
        public static final int acq_touch_interceptor = 2131447920;
        public static final int acq_tpay_form_sheet = 2131447921;
        public static final int acq_view_flipper = 2131447922;
        public static final int card_number_input = 2131447923;
        public static final int chosenCard = 2131447924;
        public static final int container = 2131447925;
        public static final int cvc_container = 2131447926;
        public static final int cvc_input = 2131447927;
        public static final int edit_text = 2131447928;
        public static final int emailInput = 2131447929;
        public static final int email_input = 2131447930;
        public static final int expiry_date_input = 2131447931;
        public static final int fragment_card_data_input = 2131447932;
        public static final int fragment_email_input = 2131447933;
        public static final int guideline = 2131447934;
        public static final int loaderButton = 2131447935;
        public static final int paymentName = 2131447936;
        public static final int paymentSubtitle = 2131447937;
        public static final int paymentTypeIcon = 2131447938;
        public static final int paymentTypeNavIcon = 2131447939;
        public static final int primary = 2131447940;
        public static final int secondaryList = 2131447941;
        public static final int symbol_counter = 2131447942;
        public static final int text_input_layout = 2131447943;

        private id() {
        }
    }

    public static final class layout {
        public static final int acq_activity_3ds = 2131644416;
        public static final int acq_activity_attach_card = 2131644417;
        public static final int acq_activity_bank_list = 2131644418;
        public static final int acq_activity_card_list = 2131644419;
        public static final int acq_activity_nfc = 2131644420;
        public static final int acq_activity_saved_cards = 2131644421;
        public static final int acq_activity_stub_sbp_no_banks = 2131644422;
        public static final int acq_bank_list_bank_item_shimmer = 2131644423;
        public static final int acq_bank_list_content = 2131644424;
        public static final int acq_bank_list_item = 2131644425;
        public static final int acq_bank_list_shimmer = 2131644426;
        public static final int acq_base_card_activity = 2131644427;
        public static final int acq_button_fps = 2131644428;
        public static final int acq_button_mir_pay = 2131644429;
        public static final int acq_button_tinkoff_pay = 2131644430;
        public static final int acq_card_list_card_item_shimmer = 2131644431;
        public static final int acq_card_list_content = 2131644432;
        public static final int acq_card_list_empty_stub = 2131644433;
        public static final int acq_card_list_error_stub = 2131644434;
        public static final int acq_card_list_item = 2131644435;
        public static final int acq_card_list_shimmer = 2131644436;
        public static final int acq_card_pay_component = 2131644437;
        public static final int acq_email_component = 2131644438;
        public static final int acq_error_message_with_button = 2131644439;
        public static final int acq_fragment_attach_card = 2131644440;
        public static final int acq_fragment_card_data_input = 2131644441;
        public static final int acq_fragment_cvc_input = 2131644442;
        public static final int acq_fragment_dynamic_qr = 2131644443;
        public static final int acq_fragment_email_input = 2131644444;
        public static final int acq_fragment_loop_confirmation = 2131644445;
        public static final int acq_fragment_open_bank_progress = 2131644446;
        public static final int acq_fragment_payment_failure = 2131644447;
        public static final int acq_fragment_payment_lce = 2131644448;
        public static final int acq_fragment_payment_progress = 2131644449;
        public static final int acq_fragment_payment_success = 2131644450;
        public static final int acq_fragment_static_qr = 2131644451;
        public static final int acq_fragment_yandex_stub = 2131644452;
        public static final int acq_item_card = 2131644453;
        public static final int acq_item_card_logo = 2131644454;
        public static final int acq_item_sbp_banks_list = 2131644455;
        public static final int acq_layout_choosen_card = 2131644456;
        public static final int acq_layout_text_field = 2131644457;
        public static final int acq_list_stub = 2131644458;
        public static final int acq_main_form_primary_button = 2131644459;
        public static final int acq_main_form_primary_button_component = 2131644460;
        public static final int acq_main_form_secondary_block = 2131644461;
        public static final int acq_main_form_secondary_button = 2131644462;
        public static final int acq_main_from_activity = 2131644463;
        public static final int acq_main_from_error_stub = 2131644464;
        public static final int acq_main_from_shimmer = 2131644465;
        public static final int acq_mir_pay_activity = 2131644466;
        public static final int acq_payment_by_card_new_activity = 2131644467;
        public static final int acq_payment_status_form = 2131644468;
        public static final int acq_progress_bar = 2131644469;
        public static final int acq_qr_webview = 2131644470;
        public static final int acq_recurrent_from_activity = 2131644471;
        public static final int acq_snackbar_progress_layout = 2131644472;
        public static final int acq_snackbar_with_icon_layout = 2131644473;
        public static final int acq_tpay_activity = 2131644474;

        private layout() {
        }
    }

    public static final class style {
        public static final int Theme_Material3_Light_NoActionBar = com.google.android.material.R.style.Theme_Material3_Light_NoActionBar;

        private style() {
        }
    }
}
