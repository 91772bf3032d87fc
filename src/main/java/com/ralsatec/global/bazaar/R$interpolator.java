/*
 * Holds eleven interpolator resource IDs as static constants, all starting with 0x7f11, with no
 * state or methods.
 */
package com.ralsatec.global.bazaar;

/**
 * Interpolator resource IDs.
 */
public final class R$interpolator {
    /**
     * Stops instantiation, as in R$drawable; the fields are read statically.
     */
    private R$interpolator() {}

    /**
     * The values fill 0x7f110000 through 0x7f11000a with no gap but not in name order, e.g. the
     * radio to_off field holds 0x7f110000.
     */
    public static final int btn_checkbox_checked_mtrl_animation_interpolator_0 = 0x7f110002;
    public static final int btn_checkbox_checked_mtrl_animation_interpolator_1 = 0x7f110003;
    public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 0x7f110007;
    public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 0x7f110008;
    public static final int btn_radio_to_off_mtrl_animation_interpolator_0 = 0x7f110000;
    public static final int btn_radio_to_on_mtrl_animation_interpolator_0 = 0x7f110004;
    public static final int fast_out_slow_in = 0x7f110001;
    public static final int mtrl_fast_out_linear_in = 0x7f110005;
    public static final int mtrl_fast_out_slow_in = 0x7f110009;
    public static final int mtrl_linear = 0x7f110006;
    public static final int mtrl_linear_out_slow_in = 0x7f11000a;
}
