/*
 * View contract whose setPresenter receives a presenter of type T.
 */
package com.android.americanassist.afiliado.general;

public interface BaseView<T> {

    void setPresenter(T presenter);

}
