/*
 * Holds doctor_free and free_id as strings plus a chick flag, each with a getter and setter.
 */
package com.quaratra.fgreedy.entity;

public class DoctorDateBean {
    public String doctor_free;
    public String free_id;
    /**
     * Defaults to false until set.
     */
    public boolean chick;

    public String getDoctor_free() {
        return doctor_free;
    }

    public void setDoctor_free(String doctor_free) {
        this.doctor_free = doctor_free;
    }

    public String getFree_id() {
        return free_id;
    }

    public void setFree_id(String free_id) {
        this.free_id = free_id;
    }

    public boolean isChick() {
        return chick;
    }

    public void setChick(boolean chick) {
        this.chick = chick;
    }
}
