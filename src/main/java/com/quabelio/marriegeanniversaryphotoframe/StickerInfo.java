/*
 * Holds a sticker's category name, ID and URL as public fields, and each getter returns its field
 * unchanged.
 */
package com.quabelio.marriegeanniversaryphotoframe;

public class StickerInfo {
    public String CatName;
    public String StickerID;
    public String StickerURL;

    public String getID() {
        return this.StickerID;
    }

    public String getName() {
        return this.CatName;
    }

    public String getURL() {
        return this.StickerURL;
    }
}
