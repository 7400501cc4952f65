package com.briletec.requests;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int image_loader2_tag = 2131427986;
        public static final int image_loader_tag = 2131427987;

        private id() {
        }
    }

    public static final class string {
        public static final int app_name = 2132017299;
        public static final int background_loading_data_changed_observer = 2132017322;
        public static final int background_loading_on_attach_listener = 2132017323;
        public static final int background_loading_range_loader = 2132017324;
        public static final int background_loading_range_loader_to_lifecycle = 2132017325;
        public static final int background_loading_scroll_listener = 2132017326;
        public static final int error_common = 2132017459;
        public static final int error_connection = 2132017460;

        private string() {
        }
    }
}
