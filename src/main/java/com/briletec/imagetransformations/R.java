package com.briletec.imagetransformations;

public final class R {
    private R() {
    }
}
