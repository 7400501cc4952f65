package com.briletec.ui;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int actionView = 2130968673;
        public static final int axis = 2130968717;
        public static final int cardBackgroundColor = 2130968813;
        public static final int fromDegrees = 2130969228;
        public static final int hasError = 2130969249;
        public static final int isToolbarPinned = 2130969302;
        public static final int iv_autosize = 2130970028;
        public static final int iv_borderColor = 2130970029;
        public static final int iv_borderWidth = 2130970030;
        public static final int iv_cacheMode = 2130970031;
        public static final int iv_cachePeriod = 2130970032;
        public static final int iv_cornerRadius = 2130970033;
        public static final int iv_imageAnimation = 2130970034;
        public static final int iv_imageDrawable = 2130970035;
        public static final int iv_imageDrawableDefault = 2130970036;
        public static final int iv_imageTint = 2130970037;
        public static final int iv_imageTintDefault = 2130970038;
        public static final int iv_maskDrawable = 2130970039;
        public static final int iv_progressType = 2130970040;
        public static final int iv_scaleType = 2130970041;
        public static final int iv_scaleTypeDefault = 2130970042;
        public static final int leftBottomRadius = 2130969419;
        public static final int leftTopRadius = 2130969420;
        public static final int pivotX = 2130969642;
        public static final int pivotY = 2130969643;
        public static final int progressColor = 2130969669;
        public static final int rightBottomRadius = 2130969693;
        public static final int rightTopRadius = 2130969694;
        public static final int swipeView = 2130969821;
        public static final int toDegrees = 2130969972;
        public static final int totalRadius = 2130969984;
        public static final int transitionId = 2130970004;
        public static final int vertexStyle = 2130970027;

        private attr() {
        }
    }

    public static final class id {
        public static final int coordinator = 2131427781;
        public static final int navigation = 2131428194;
        public static final int np_from = 2131428215;
        public static final int np_to = 2131428216;
        public static final int sharp = 2131428362;
        public static final int soft = 2131428378;
        public static final int x = 2131428670;
        public static final int y = 2131428673;
        public static final int z = 2131428675;

        private id() {
        }
    }

    public static final class layout {
        public static final int dialog_interval = 2131624114;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2132017299;
        public static final int floating_button_scrolling_view_behavior = 2132017485;
        public static final int list_of_progress_view_insets = 2132017549;
        public static final int open = 2132017704;
        public static final int set_interval = 2132017803;
        public static final int settings = 2132017804;
        public static final int tag_button_progress_padding = 2132017826;
        public static final int tag_button_progress_size_change_callback = 2132017827;
        public static final int tag_button_progress_watcher = 2132017828;
        public static final int tag_button_text = 2132017829;
        public static final int view_click_tag = 2132017870;
        public static final int view_group_click_tag = 2132017871;
        public static final int view_offset_helper_tag = 2132017872;
        public static final int wrong_interval_values = 2132017888;

        private string() {
        }
    }

    public static final class style {
        public static final int Dialog = 2132083046;
        public static final int Dialog_NoShadow = 2132083048;

        private style() {
        }
    }

    public static final class styleable {
        public static final int AsymmetricCardView_cardBackgroundColor = 0x00000000;
        public static final int AsymmetricCardView_hasError = 0x00000001;
        public static final int AsymmetricCardView_leftBottomRadius = 0x00000002;
        public static final int AsymmetricCardView_leftTopRadius = 0x00000003;
        public static final int AsymmetricCardView_rightBottomRadius = 0x00000004;
        public static final int AsymmetricCardView_rightTopRadius = 0x00000005;
        public static final int AsymmetricCardView_totalRadius = 0x00000006;
        public static final int AsymmetricCardView_vertexStyle = 0x00000007;
        public static final int CollapsingToolbarEx_isToolbarPinned = 0x00000000;
        public static final int CollapsingToolbarEx_transitionId = 0x00000001;
        public static final int ImageViewEx_iv_autosize = 0x00000000;
        public static final int ImageViewEx_iv_borderColor = 0x00000001;
        public static final int ImageViewEx_iv_borderWidth = 0x00000002;
        public static final int ImageViewEx_iv_cacheMode = 0x00000003;
        public static final int ImageViewEx_iv_cachePeriod = 0x00000004;
        public static final int ImageViewEx_iv_cornerRadius = 0x00000005;
        public static final int ImageViewEx_iv_imageAnimation = 0x00000006;
        public static final int ImageViewEx_iv_imageDrawable = 0x00000007;
        public static final int ImageViewEx_iv_imageDrawableDefault = 0x00000008;
        public static final int ImageViewEx_iv_imageTint = 0x00000009;
        public static final int ImageViewEx_iv_imageTintDefault = 0x0000000a;
        public static final int ImageViewEx_iv_maskDrawable = 0x0000000b;
        public static final int ImageViewEx_iv_progressType = 0x0000000c;
        public static final int ImageViewEx_iv_scaleType = 0x0000000d;
        public static final int ImageViewEx_iv_scaleTypeDefault = 0x0000000e;
        public static final int ProgressView_colorBack = 0x00000000;
        public static final int ProgressView_colorLeft = 0x00000001;
        public static final int ProgressView_colorRight = 0x00000002;
        public static final int ProgressView_cornerRadius = 0x00000003;
        public static final int ProgressView_cornerRadiusMode = 0x00000004;
        public static final int ProgressView_cornerRadiusPercent = 0x00000005;
        public static final int ProgressView_dividerEnabled = 0x00000006;
        public static final int ProgressView_dividerStep = 0x00000007;
        public static final int ProgressView_dividerWidth = 0x00000008;
        public static final int ProgressView_maxProgress = 0x00000009;
        public static final int ProgressView_progress = 0x0000000a;
        public static final int ProgressView_progressColor = 0x0000000b;
        public static final int Rotate3dAnimation_axis = 0x00000000;
        public static final int Rotate3dAnimation_fromDegrees = 0x00000001;
        public static final int Rotate3dAnimation_pivotX = 0x00000002;
        public static final int Rotate3dAnimation_pivotY = 0x00000003;
        public static final int Rotate3dAnimation_toDegrees = 0x00000004;
        public static final int SwipeLayout_actionView = 0x00000000;
        public static final int SwipeLayout_swipeView = 0x00000001;
        public static final int[] AsymmetricCardView = {2130968813, 2130969249, 2130969419, 2130969420, 2130969693, 2130969694, 2130969984, 2130970027};
        public static final int[] CollapsingToolbarEx = {2130969302, 2130970004};
        public static final int[] ImageViewEx = {2130970028, 2130970029, 2130970030, 2130970031, 2130970032, 2130970033, 2130970034, 2130970035, 2130970036, 2130970037, 2130970038, 2130970039, 2130970040, 2130970041, 2130970042};
        public static final int[] ProgressView = {2130968911, 2130968920, 2130968952, 2130969022, 2130969023, 2130969024, 2130969075, 2130969080, 2130969083, 2130969528, 2130969666, 2130969669};
        public static final int[] Rotate3dAnimation = {2130968717, 2130969228, 2130969642, 2130969643, 2130969972};
        public static final int[] SwipeLayout = {2130968673, 2130969821};

        private styleable() {
        }
    }
}
