package com.briletec.utils;

public final class R {
    private R() {}

    public static final class string {
        public static final int view_scope_tag = 2132018100;

        private string() {}
    }
}
