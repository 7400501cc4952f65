package com.briletec.binding;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2132017299;
        public static final int back_color_animation = 2132017318;
        public static final int back_color_animation_target = 2132017319;
        public static final int back_tint_animation = 2132017320;
        public static final int back_tint_animation_target = 2132017321;
        public static final int card_corners_animation = 2132017350;
        public static final int card_corners_animation_target = 2132017351;
        public static final int drawable_tint_animation = 2132017443;
        public static final int drawable_tint_animation_target = 2132017444;
        public static final int elevation_animation = 2132017446;
        public static final int elevation_animation_target = 2132017447;
        public static final int icon_tint_animation = 2132017523;
        public static final int icon_tint_animation_target = 2132017524;
        public static final int image_tint_animation = 2132017525;
        public static final int image_tint_animation_target = 2132017526;
        public static final int matrix_animation = 2132017593;
        public static final int matrix_animation_target = 2132017594;
        public static final int on_scrolled_to_last_item_callback = 2132017699;
        public static final int on_scrolled_to_last_item_count = 2132017700;
        public static final int on_scrolled_to_last_item_function = 2132017701;
        public static final int text_color_animation = 2132017830;
        public static final int text_color_animation_target = 2132017831;
        public static final int visible_animation = 2132017876;
        public static final int visible_animation_target = 2132017877;

        private string() {
        }
    }
}
