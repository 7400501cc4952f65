// Stand-in for the generated R class of the 3DS2 SDK under ru.lorvimex.tds.sdk (not served here), in the form of the
// tree's other R classes. The ids sit in a range of their own (entries 0x6000 and up) so that they
// clash with no id of com.briletec.artquiz.R; no resources stand behind them, except the fields
// that name a served library's resource, which take that library's id.
package ru.lorvimex.tds.sdk;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int colorPrimary = androidx.appcompat.R.attr.colorPrimary;

        private attr() {
        }
    }

    public static final class id {
        public static final int bankLogo = 2131451904;
        public static final int cancelTitleButton = 2131451905;
        public static final int challengeData = 2131451906;
        public static final int challengeFragmentContainer = 2131451907;
        public static final int challengeInfoHeader = 2131451908;
        public static final int challengeInfoLabel = 2131451909;
        public static final int challengeInfoText = 2131451910;
        public static final int challengeInfoTextIndicator = 2131451911;
        public static final int challengeSelectInfoGroup = 2131451912;
        public static final int challengeSelectInfoRadioGroup = 2131451913;
        public static final int expandButtonArrowImage = 2131451914;
        public static final int expandButtonText = 2131451915;
        public static final int expandInformationSection = 2131451916;
        public static final int expandSectionText = 2131451917;
        public static final int paymentSystemLogo = 2131451918;
        public static final int resendInformationButton = 2131451919;
        public static final int scrollView = 2131451920;
        public static final int submitAuthenticationButton = 2131451921;
        public static final int toolbar = 2131451922;
        public static final int webView = 2131451923;
        public static final int whyInformationSection = 2131451924;

        private id() {
        }
    }

    public static final class layout {
        public static final int challenge_html_activity = 2131648512;
        public static final int challenge_multi_select_fragment = 2131648513;
        public static final int challenge_native_activity = 2131648514;
        public static final int challenge_out_of_band_fragment = 2131648515;
        public static final int challenge_single_select_fragment = 2131648516;
        public static final int challenge_text_fragment = 2131648517;
        public static final int expandable_section = 2131648518;

        private layout() {
        }
    }

    public static final class menu {
        public static final int challenge_menu = 2131779584;

        private menu() {
        }
    }

    public static final class style {
        public static final int SdkProgressDialogTheme = 2132107264;

        private style() {
        }
    }
}
