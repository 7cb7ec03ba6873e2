package com.draviren.bwigomdlib.models2.coupon;

public class LovAlianzas {

    private String ClvPro;
    private String Ali;
    private String DesLar;
    private String DesCor;
    private String Cat;
    private String Cup;
    private String Logo;
    private String Ran;

    /**
     *
     * @return
     *     Get ClvPro
     */
    public String getClvPro(){
        return this.ClvPro;
    }


    /**
     *
     * @param value
     *     Set ClvPro
     */
    public void setClvPro(String value) {
        this.ClvPro = value;
    }

    /**
     *
     * @return
     *     Get Ali
     */
    public String getAli(){
        return this.Ali;
    }

    /**
     *
     * @param value
     *     Set Ali
     */
    public void setAli(String value) {
        this.Ali = value;
    }

    /**
     *
     * @return
     *     Get DesLar
     */
    public String getDesLar(){
        return this.DesLar;
    }

    /**
     *
     * @param value
     *     Set DesLar
     */
    public void setDesLar(String value) {
        this.DesLar = value;
    }

    /**
     *
     * @return
     *     Get DesCor
     */
    public String getDesCor(){
        return this.DesCor;
    }

    /**
     *
     * @param value
     *     Set DesCor
     */
    public void setDesCor(String value) {
        this.DesCor = value;
    }

    /**
     *
     * @return
     *     Get Cat
     */
    public String getCat(){
        return this.Cat;
    }

    /**
     *
     * @param value
     *     Set Cat
     */
    public void setCat(String value) {
        this.Cat = value;
    }

    /**
     *
     * @return
     *     Get Cup
     */
    public String getCup(){
        return this.Cup;
    }

    /**
     *
     * @param value
     *     Set Cup
     */
    public void setCup(String value) {
        this.Cup = value;
    }

    /**
     *
     * @return
     *     Get Logo
     */
    public String getLogo(){
        return this.Logo;
    }

    /**
     *
     * @param value
     *     Set Logo
     */
    public void setLogo(String value) {
        this.Logo = value;
    }

    /**
     *
     * @return
     *     Get Ran
     */
    public String getRan(){
        return this.Ran;
    }

    /**
     *
     * @param value
     *     Set Ran
     */
    public void setRan(String value) {
        this.Ran = value;
    }

}
