/*
 * A plain record of four strings and one int state, each read and written only through its
 * matching getter and setter, with no checks or conversion. The strings stay null until set, while
 * idcart_state reads as 0 until a setter assigns it.
 */
package com.quaratra.fgreedy.entity;

public class ReadInfoEntity {

    private String id_number;
    private String user_name;
    private String id_card_no_upper;
    private String id_card_no_lower;
    /**
     * An int, so an unset state cannot be told apart from a stored 0.
     */
    private int idcart_state;

    public String getId_number() {
        return id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getId_card_no_upper() {
        return id_card_no_upper;
    }

    public void setId_card_no_upper(String id_card_no_upper) {
        this.id_card_no_upper = id_card_no_upper;
    }

    public String getId_card_no_lower() {
        return id_card_no_lower;
    }

    public void setId_card_no_lower(String id_card_no_lower) {
        this.id_card_no_lower = id_card_no_lower;
    }

    public int getIdcart_state() {
        return idcart_state;
    }

    public void setIdcart_state(int idcart_state) {
        this.idcart_state = idcart_state;
    }
}
