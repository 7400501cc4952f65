package com.briletec.navigation;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int fragment_back_lifecycle_owner = 2131427919;

        private id() {
        }
    }

    public static final class string {
        public static final int app_name = 2132017299;

        private string() {
        }
    }
}
