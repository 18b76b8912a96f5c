/*
 * Holds one public frame id, set through the constructor and changeable afterwards.
 */
package com.quabelio.marriegeanniversaryphotoframe;

public class RewordModel {
    public int frameid;

    public RewordModel(int frameid) {
        this.frameid = frameid;
    }
}
