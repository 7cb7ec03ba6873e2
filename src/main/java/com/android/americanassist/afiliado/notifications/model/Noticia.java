package com.android.americanassist.afiliado.notifications.model;

/**
 * One notification row as NotificationAdapter.getItem hands it to NotificationLayout: its id,
 * parametro (the message), parametro1 (the notification type) and parametro2 (the hidden text,
 * the assistance id).
 */
public class Noticia {

    private String id;
    private String parametro;
    private String parametro1;
    private String parametro2;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParametro() {
        return parametro;
    }

    public void setParametro(String parametro) {
        this.parametro = parametro;
    }

    public String getParametro1() {
        return parametro1;
    }

    public void setParametro1(String parametro1) {
        this.parametro1 = parametro1;
    }

    public String getParametro2() {
        return parametro2;
    }

    public void setParametro2(String parametro2) {
        this.parametro2 = parametro2;
    }
}
