/*
 * Presenter contract that declares a single no-argument start() method.
 */
package com.android.americanassist.afiliado.general;

public interface BasePresenter {

    void start();
}
