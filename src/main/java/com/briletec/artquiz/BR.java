package com.briletec.artquiz;

/**
 * Data binding variable ids. The value 0 (_all) stands for every variable, and the other ids have
 * to stay distinct.
 */
public class BR {
    public static final int _all = 0;

    public static final int avatar = 1;

    public static final int hints = 2;

    public static final int model = 3;

    public static final int question = 4;

    public static final int training = 5;

    public static final int users = 6;

    public static final int viewModel = 7;

}
